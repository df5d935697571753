package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Holds the app's shared Gson. Its Double and Integer adapters read an empty string or the text
 * "null" as 0 instead of failing.
 */
public final class GsonHolder {
    public static final GsonHolder INSTANCE = new GsonHolder();

    public final Gson gson;

    private GsonHolder() {
        DoubleAdapter doubleAdapter = new DoubleAdapter(this);
        IntegerTypeAdapter integerAdapter = new IntegerTypeAdapter();
        this.gson = new GsonBuilder()
                .registerTypeAdapter(Double.class, doubleAdapter)
                .registerTypeAdapter(double.class, doubleAdapter)
                .registerTypeAdapter(Integer.class, integerAdapter)
                .registerTypeAdapter(int.class, integerAdapter)
                .create();
    }

    public static Gson getGson() {
        return INSTANCE.gson;
    }
}

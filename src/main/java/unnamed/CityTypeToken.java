package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The type of the picker's data file, a list of provinces, for Gson.
 */
public class CityTypeToken extends TypeToken<ArrayList<CityLevel1>> {
    public final CardData this$0;
    public final Type type;

    public CityTypeToken(CardData outer) {
        this.this$0 = outer;
        this.type = getType();
    }
}

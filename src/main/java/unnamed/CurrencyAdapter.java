/*
 * Lets Gson store a java.util.Currency as its currency code string and rebuild the Currency from
 * that code.
 */
package unnamed;

import java.io.IOException;
import java.util.Currency;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class CurrencyAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        Currency src = (Currency) value;
        out.value(src.getCurrencyCode());
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // Currency.getInstance throws IllegalArgumentException when the read code is not a known
        // currency.
        return Currency.getInstance(in.nextString());
    }
}

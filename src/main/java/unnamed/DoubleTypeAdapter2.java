/*
 * A Gson adapter for Number. read consumes a JSON null and returns null; otherwise it returns the
 * token as a boxed Double.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Doubles; JSON null reads as null. Values are written as given.
 */
public final class DoubleTypeAdapter2 extends TypeAdapter<Number> {
    @Override
    public Number read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // nextDouble also parses a quoted number, so "1.5" reads as 1.5; any other token throws.
        return in.nextDouble();
    }

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}

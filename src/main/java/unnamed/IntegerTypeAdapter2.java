/*
 * Gson adapter for Number fields that reads a non-null value as a boxed int and writes whatever
 * Number it is given.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * ints: a JSON number (or numeric string) narrowed to int; JSON null reads as null.
 */
public final class IntegerTypeAdapter2 extends TypeAdapter<Number> {
    @Override
    public Number read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            // nextInt also takes a quoted number, but throws for a value that is not an exact int,
            // such as 1.5 or 3000000000; that failure becomes a JsonSyntaxException.
            int intValue = in.nextInt();
            return intValue;
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}

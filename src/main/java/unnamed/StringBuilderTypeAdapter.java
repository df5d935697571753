/*
 * Converts StringBuilder to and from a JSON string; null reads and writes as JSON null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * StringBuilder as a JSON string.
 */
public final class StringBuilderTypeAdapter extends TypeAdapter<StringBuilder> {
    @Override
    public StringBuilder read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // A number token is accepted too, since nextString returns its literal text; a boolean or
        // object token makes nextString throw.
        return new StringBuilder(in.nextString());
    }

    @Override
    public void write(JsonWriter out, StringBuilder value) throws IOException {
        out.value(value == null ? null : value.toString());
    }
}

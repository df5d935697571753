/*
 * Converts StringBuffer to and from a JSON string, with JSON null mapping to null in both
 * directions.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * StringBuffer as a JSON string.
 */
public final class StringBufferTypeAdapter extends TypeAdapter<StringBuffer> {
    @Override
    public StringBuffer read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // nextString also accepts a number token and returns its text, so 42 reads as a buffer
        // holding "42".
        return new StringBuffer(in.nextString());
    }

    @Override
    public void write(JsonWriter out, StringBuffer value) throws IOException {
        out.value(value == null ? null : value.toString());
    }
}

package unnamed;

import java.io.IOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.JsonSyntaxException;

public final class LongTypeAdapter extends TypeAdapter {
    /**
     * JSON null reads as a null Long. A number that does not fit a long is wrapped in
     * JsonSyntaxException.
     */
    @Override public Object read(JsonReader reader) throws IOException {
        Long value;

        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            value = null;
        } else {
            try {
                value = reader.nextLong();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }

        }
        return value;
    }

    @Override public void write(JsonWriter jsonWriter, Object o) throws IOException {
        jsonWriter.value((Number) o);
    }
}

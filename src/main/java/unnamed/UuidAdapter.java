/*
 * Gson adapter that writes a UUID as its string form and reads it with UUID.fromString. JSON null
 * reads as null, and a null value is written as null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.UUID;

/**
 * UUID in its standard string form.
 */
public final class UuidAdapter extends TypeAdapter<UUID> {
    @Override
    public UUID read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // A string without enough hyphen-separated parts, such as "abc", throws
        // IllegalArgumentException.
        return UUID.fromString(in.nextString());
    }

    @Override
    public void write(JsonWriter out, UUID value) throws IOException {
        out.value(value == null ? null : value.toString());
    }
}

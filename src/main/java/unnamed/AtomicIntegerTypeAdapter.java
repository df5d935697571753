/*
 * Gson adapter that reads and writes an AtomicInteger as a single JSON number.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * AtomicInteger as a plain JSON number.
 */
public final class AtomicIntegerTypeAdapter extends TypeAdapter<AtomicInteger> {
    @Override
    public AtomicInteger read(JsonReader in) throws IOException {
        try {
            // Gson's nextInt also parses a quoted numeric string such as "42", but not a
            // fractional value.
            return new AtomicInteger(in.nextInt());
        } catch (NumberFormatException e) {
            // A value that is not an int becomes a JsonSyntaxException instead of a raw
            // NumberFormatException.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public void write(JsonWriter out, AtomicInteger value) throws IOException {
        out.value(value.get());
    }
}

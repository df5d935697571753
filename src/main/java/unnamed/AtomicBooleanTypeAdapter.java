/*
 * Gson adapter that reads and writes an AtomicBoolean as a JSON true or false literal.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * AtomicBoolean as a plain JSON boolean.
 */
public final class AtomicBooleanTypeAdapter extends TypeAdapter<AtomicBoolean> {
    @Override
    public AtomicBoolean read(JsonReader in) throws IOException {
        // nextBoolean throws IllegalStateException when the next token is not a boolean, such as a
        // string or a JSON null.
        return new AtomicBoolean(in.nextBoolean());
    }

    @Override
    public void write(JsonWriter out, AtomicBoolean value) throws IOException {
        out.value(value.get());
    }
}

package unnamed;

import java.io.IOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Wraps an adapter so that null is written as JSON null and JSON null reads as null without
 * reaching the wrapped adapter.
 */
public final class NullSafeTypeAdapter<T> extends TypeAdapter<T> {
    public final TypeAdapter<T> delegate;

    public NullSafeTypeAdapter(TypeAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }

    @Override
    public T read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return delegate.read(in);
    }
}

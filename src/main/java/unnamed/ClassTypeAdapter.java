/*
 * Makes any attempt to convert a java.lang.Class to or from JSON fail with an
 * UnsupportedOperationException that names the likely cause.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * java.lang.Class has no JSON form: both directions throw until an adapter is registered.
 */
public final class ClassTypeAdapter extends TypeAdapter<Class> {
    @Override
    public Class read(JsonReader in) throws IOException {
        throw new UnsupportedOperationException("Attempted to deserialize a java.lang.Class. Forgot to register a type adapter?");
    }

    @Override
    public void write(JsonWriter out, Class value) throws IOException {
        // The message names the class being written, while read has no class to name.
        throw new UnsupportedOperationException("Attempted to serialize java.lang.Class: " + value.getName() + ". Forgot to register a type adapter?");
    }
}

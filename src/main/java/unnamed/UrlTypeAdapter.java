/*
 * Gson adapter that writes a URL as its external form and reads it back. Both JSON null and the
 * text "null" read as null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.URL;

/**
 * URL as its external form; the string "null" reads as null.
 */
public final class UrlTypeAdapter extends TypeAdapter<URL> {
    @Override
    public URL read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String nextString = in.nextString();
        // A string with no known protocol, such as "example", throws MalformedURLException, an
        // IOException, out of read.
        return "null".equals(nextString) ? null : new URL(nextString);
    }

    @Override
    public void write(JsonWriter out, URL value) throws IOException {
        out.value(value == null ? null : value.toExternalForm());
    }
}

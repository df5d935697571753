/*
 * Gson adapter that writes a URI as its ASCII string and reads it back. Both JSON null and the
 * text "null" read as null.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * URI as its ASCII form; the string "null" reads as null.
 */
public final class UriTypeAdapter extends TypeAdapter<URI> {
    @Override
    public URI read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            // nextString also accepts a JSON number token and returns its text.
            String nextString = in.nextString();
            return "null".equals(nextString) ? null : new URI(nextString);
        } catch (URISyntaxException e) {
            // A malformed string such as "a b" fails as a JsonIOException that wraps the syntax
            // error.
            throw new JsonIOException(e);
        }
    }

    @Override
    public void write(JsonWriter out, URI value) throws IOException {
        out.value(value == null ? null : value.toASCIIString());
    }
}

/*
 * Gson adapter that writes an InetAddress as its textual IP address, dropping any host name, and
 * reads a string back through InetAddress.getByName.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.InetAddress;

/**
 * InetAddress as its host address; a host name is resolved when read.
 */
public final class InetAddressTypeAdapter extends TypeAdapter<InetAddress> {
    @Override
    public InetAddress read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return InetAddress.getByName(in.nextString());
    }

    @Override
    public void write(JsonWriter out, InetAddress value) throws IOException {
        out.value(value == null ? null : value.getHostAddress());
    }
}

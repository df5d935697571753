package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Any JSON value as a tree of JsonElement; done by Gson's own tree adapter.
 */
public final class JsonElementTypeAdapter extends TypeAdapter<JsonElement> {
    @Override
    public JsonElement read(JsonReader in) throws IOException {
        return com.google.gson.internal.bind.TypeAdapters.JSON_ELEMENT.read(in);
    }

    @Override
    public void write(JsonWriter out, JsonElement value) throws IOException {
        com.google.gson.internal.bind.TypeAdapters.JSON_ELEMENT.write(out, value);
    }
}

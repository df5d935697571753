package unnamed;

import java.io.IOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class FloatTypeAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        out.value((Number) value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        Float result = null;

        // A JSON null is consumed with nextNull() and read as null. Anything else is read with nextDouble() and
        // narrowed to float.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
        } else {
            result = (float)in.nextDouble();
        }

        return result;
    }
}

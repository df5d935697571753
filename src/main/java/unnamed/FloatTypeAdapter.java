package unnamed;

import java.io.IOException;

public final class FloatTypeAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        out.value((Number) value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        Float result = null;

        // A JSON null is consumed with o() and read as null. Anything else is read with k() and
        // narrowed to float.
        if (in.r() == JsonToken.NULL) {
            in.o();
        } else {
            result = (float)in.k();
        }

        return result;
    }
}

/*
 * Gson adapter that writes BigDecimal values as JSON numbers and reads them back from either
 * number or string tokens. A JSON null reads as null.
 */
package unnamed;

import java.io.IOException;
import java.math.BigDecimal;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.JsonSyntaxException;

public final class BigDecimalTypeAdapter extends TypeAdapter {
    @Override
    public void write(JsonWriter jsonWriter, Object value) throws IOException {
        jsonWriter.value((BigDecimal) value);
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // The null token must be consumed with nextNull, or the reader would stay on it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        try {
            return new BigDecimal(jsonReader.nextString());
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}

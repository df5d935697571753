/*
 * Gson adapter that reads a JSON number or null as a Double and writes any Number, rejecting NaN
 * and infinite values.
 */
package unnamed;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public class DoubleTypeAdapter extends TypeAdapter {
  public DoubleTypeAdapter(Gson gsonContext) {
  }

  @Override
  public Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    // JsonReader.nextDouble also accepts a numeric string; the result is boxed to Double.
    return jsonReader.nextDouble();
  }

  @Override
  public void write(JsonWriter jsonWriter, Object value) throws IOException {
    Number number = (Number) value;
    if (number == null) {
      jsonWriter.nullValue();
      return;
    }
    double doubleValue = number.doubleValue();
    // The test runs on the double form, so a Float NaN is rejected too; the original Number, not
    // the double, is what gets written.
    if (Double.isNaN(doubleValue) || Double.isInfinite(doubleValue)) throw new IllegalArgumentException(doubleValue + " is not a valid double value as per JSON specification.");
    jsonWriter.value(number);
  }


}

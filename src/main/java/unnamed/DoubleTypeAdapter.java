package unnamed;

import java.io.IOException;

public class DoubleTypeAdapter extends TypeAdapter {
  public DoubleTypeAdapter(JsonContext gsonContext) {
  }

  @Override
  public Object read(JsonReader jsonReader) throws IOException {
    // JSON null must be consumed with nextNull before returning, or the reader stays on it.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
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
    // The value is checked as a double, but the original Number is written.
    JsonContext.validateDouble(doubleValue);
    jsonWriter.value(number);
  }


}

/*
 * Gson adapter that converts between a Locale and its underscore-separated string form, writing
 * JSON null for a null locale.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class LocaleTypeAdapter extends TypeAdapter {


  @Override
  public Object read(JsonReader jsonReader) throws IOException {
    Locale locale = null;
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
    } else {
      // Up to three tokens become language, country and variant, so "en_US" gives new Locale("en",
      // "US"); a fourth token is ignored, and empty tokens are skipped, so "en__x" gives country
      // x.
      StringTokenizer tokenizer = new StringTokenizer(jsonReader.nextString(), "_");
      String language = null;
      String country = null;
      String variant = null;
      if (tokenizer.hasMoreElements()) {
        language = tokenizer.nextToken();
      }
      if (tokenizer.hasMoreElements()) {
        country = tokenizer.nextToken();
      }
      if (tokenizer.hasMoreElements()) {
        variant = tokenizer.nextToken();
      }
      // An empty string yields no tokens, which leaves language null, so the Locale constructor
      // throws.
      if (country == null && variant == null) {
        locale = new Locale(language);
      } else if (variant == null) {
        locale = new Locale(language, country);
      } else {
        locale = new Locale(language, country, variant);
      }
    }
    return locale;
  }

  @Override
  public void write(JsonWriter jsonWriter, Object value) throws IOException {
    Locale locale = (Locale) value;
    // Locale.toString produces the same underscore layout that read parses.
    jsonWriter.value(locale == null ? null : locale.toString());
  }


}

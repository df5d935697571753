/*
 * Gson adapter that writes Integer values as JSON numbers. When reading, it also accepts blank or
 * literal "null" strings as 0.
 */
package unnamed;

import java.lang.reflect.Type;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

public class IntegerTypeAdapter implements JsonSerializer, JsonDeserializer {
    @Override
    public JsonElement serialize(Object src, Type typeOfSrc,
                                 JsonSerializationContext context) {
        // The cast requires src to be an Integer; any other type throws ClassCastException.
        Integer value = (Integer) src;
        return new JsonPrimitive(value);
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        Integer asInt;
        try {
            // getAsInt also parses numeric strings, so "12" gives 12 without reaching the
            // fallback.
            asInt = json.getAsInt();
        } catch (Exception e) {
            if (json.getAsString().equals("") || json.getAsString().equals("null")) {//空字符串或者null,按0处理
                asInt = 0;
            } else {
                // Any other unparsable value, such as "abc", is rethrown as a JsonSyntaxException
                // that wraps the original exception.
                throw new JsonSyntaxException(e);
            }
        }
        return asInt;
    }

}

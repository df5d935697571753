package unnamed;

import java.lang.reflect.Type;

public class IntegerTypeAdapter implements JsonSerializer, JsonDeserializer {
    @Override
    public JsonElement serialize(Object src, Type typeOfSrc,
                                 JsonSerializationContext context) {
        Integer value = (Integer) src;
        return new JsonPrimitiveValue(value);
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonContextDeserializer context)
            throws JsonParseException {
        Integer asInt;
        try {
            asInt = json.getAsInt();
        } catch (Exception e) {
            if (json.getAsString().equals("") || json.getAsString().equals("null")) {//空字符串或者null,按0处理
                asInt = 0;
            } else {
                throw new JsonIoException(e);
            }
        }
        return asInt;
    }

}

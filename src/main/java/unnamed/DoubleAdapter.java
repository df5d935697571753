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

public class DoubleAdapter implements JsonSerializer, JsonDeserializer {

    public DoubleAdapter(GsonHolder gsonHolder) {
    }

    @Override
    public JsonElement serialize(Object value, Type type, JsonSerializationContext jsonSerializationContext) {
        // value must be a Double, or the cast throws.
        Double value1 = (Double) value;
        return new JsonPrimitive(value1);
    }

    /**
     * 将Json数据反序列化成一个具体实体类的对象
     *
     * @param element   Json数据
     * @param type      类型
     * @param context   上下文
     * @return
     * @throws JsonParseException
     *
     * 浮点类型
     */
    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
        try {
            // Non-numeric input is recovered only for an empty string or the text "null", which
            // both give 0.0. Anything else is rethrown wrapped in JsonSyntaxException.
            return element.getAsDouble();
        } catch (Exception e) {
            if (element.getAsString().equals("") || element.getAsString().equals("null")) {
                return Double.valueOf(0);
            }
            throw new JsonSyntaxException(e);
        }
    }
}

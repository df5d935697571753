package unnamed;

import java.io.IOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

/*
 * Boolean 适配器:写出时把值转换成字符串("null" / "true" / "false")
 */
public final class BooleanTypeAdapter2 extends TypeAdapter {

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        Boolean bool = (Boolean) value;
        // A null Boolean is written as the text "null", not skipped.
        final String val = bool == null ? "null" : bool.toString();
        out.value(val);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        //区分 null 与 其它类型
        Boolean val;
        // A JSON null reads back as null; a string is read as written by write(); any other token goes to nextBoolean.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            val = null;
        } else if (in.peek() == JsonToken.STRING) {
            final String s = in.nextString();
            val = "null".equals(s) ? null : Boolean.valueOf(s);
        } else {
            val = in.nextBoolean();
        }

        return val;
    }
}

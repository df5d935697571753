/*
 * Gson adapter that writes a Character as a one-character JSON string and reads it back, with JSON
 * null mapped to null in both directions.
 */
package unnamed;

import java.io.IOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class CharacterTypeAdapter extends TypeAdapter
{
    @Override
    public void write(JsonWriter out, Object value) throws IOException
    {
        final Character color = (Character) value;
        // A null Character is written as a JSON null, not as a string.
        out.value(color == null ? null : String.valueOf(color));
    }


    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();
            return null;
        }

        final String color = in.nextString();
        // Strings of any other length are rejected, including the empty string: "ab" throws a
        // JsonSyntaxException.
        if (color.length() != 1)
        {
            throw new JsonSyntaxException("Expecting character, got: " + color);
        }
        // The char is autoboxed to a Character for the Object return.
        return color.charAt(0);
    }
}

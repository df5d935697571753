/*
 * Gson adapter that reads a JSON value as a BigInteger by parsing its text as decimal digits,
 * turns parse failures into JsonSyntaxException, and writes a BigInteger back as a JSON number.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.math.BigInteger;

/**
 * BigInteger from its digits; JSON null reads as null.
 */
public final class BigIntegerTypeAdapter extends TypeAdapter<BigInteger> {
    @Override
    public BigInteger read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            // nextString also accepts a number token, so both 42 and "42" give 42, while "4.2"
            // fails in the BigInteger constructor.
            return new BigInteger(in.nextString());
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public void write(JsonWriter out, BigInteger value) throws IOException {
        out.value(value);
    }
}

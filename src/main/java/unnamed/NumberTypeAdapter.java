/*
 * Reads a JSON number or string into a Number without parsing it here, and writes a Number back as
 * a JSON number.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Any number, kept as its text until used; a numeric string is accepted too.
 */
public final class NumberTypeAdapter extends TypeAdapter<Number> {
    @Override
    public Number read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case NULL:
                in.nextNull();
                return null;
            case NUMBER:
            case STRING:
                // The text is not checked here: a STRING token such as "12" gives a number that
                // keeps "12" and parses it only when one of its values is asked for.
                return new LazilyParsedNumber(in.nextString());
            default:
                throw new JsonSyntaxException("Expecting number, got: " + token);
        }
    }

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}

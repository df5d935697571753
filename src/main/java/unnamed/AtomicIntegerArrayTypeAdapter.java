/*
 * Gson adapter for AtomicIntegerArray: read collects the JSON numbers into a list and then copies
 * them into an array of that length; write emits each element in index order.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * AtomicIntegerArray as a JSON array of numbers.
 */
public final class AtomicIntegerArrayTypeAdapter extends TypeAdapter<AtomicIntegerArray> {
    @Override
    public AtomicIntegerArray read(JsonReader in) throws IOException {
        // The element count is only known after endArray, so values are buffered in a list first.
        List<Integer> list = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            try {
                // nextInt throws NumberFormatException for values such as 1.5 or numbers beyond
                // int range.
                list.add(in.nextInt());
            } catch (NumberFormatException e) {
                // Rethrown as JsonSyntaxException so that Gson reports it as malformed JSON.
                throw new JsonSyntaxException(e);
            }
        }
        in.endArray();
        // For input [3, 7] the list holds 3 and 7, giving an array of length 2 with array[0] = 3;
        // an empty JSON array gives length 0.
        AtomicIntegerArray array = new AtomicIntegerArray(list.size());
        for (int i = 0; i < list.size(); i++) {
            array.set(i, list.get(i));
        }
        return array;
    }

    @Override
    public void write(JsonWriter out, AtomicIntegerArray value) throws IOException {
        out.beginArray();
        for (int i = 0; i < value.length(); i++) {
            out.value(value.get(i));
        }
        out.endArray();
    }
}

package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.BitSet;

/**
 * BitSet as a JSON array of 0/1 (or booleans); done by Gson's own BitSet adapter.
 */
public final class BitSetTypeAdapter extends TypeAdapter<BitSet> {
    @Override
    public BitSet read(JsonReader in) throws IOException {
        return com.google.gson.internal.bind.TypeAdapters.BIT_SET.read(in);
    }

    @Override
    public void write(JsonWriter out, BitSet value) throws IOException {
        com.google.gson.internal.bind.TypeAdapters.BIT_SET.write(out, value);
    }
}

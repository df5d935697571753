package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Named options of one load (decoders and loaders receive them); equal when their values are equal.
 */
public final class RequestOptions {
    public final Map<String, Object> values = new HashMap<>();

    @Override
    public boolean equals(Object o) {
        return o instanceof RequestOptions && values.equals(((RequestOptions) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + values + '}';
    }
}

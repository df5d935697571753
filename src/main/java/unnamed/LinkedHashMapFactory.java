/*
 * Supplier that returns a new, empty, insertion-ordered LinkedHashMap on every call.
 */
package unnamed;

import java.util.LinkedHashMap;

public class LinkedHashMapFactory implements Supplier {
    public LinkedHashMapFactory(com.google.gson.internal.ConstructorConstructor registry) {}

    @Override public Object get() {
        return new LinkedHashMap<>();
    }
}

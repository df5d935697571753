/*
 * Supplies a new, empty, naturally ordered TreeSet on each get; the constructor keeps nothing.
 */
package unnamed;

import java.util.TreeSet;

public class TreeSetFactory implements Supplier {
    public TreeSetFactory(com.google.gson.internal.ConstructorConstructor factory) {
    }

    @Override // unnamed.Supplier
    public Object get() {
        return new TreeSet<>();
    }
}

/*
 * Supplier that returns a new PooledObject on each get; the constructor argument is not kept.
 */
package unnamed;

public class ObjectFactoryImpl implements Supplier {

    public ObjectFactoryImpl(com.google.gson.internal.ConstructorConstructor config) {

    }

    @Override
    public Object get() {
        return new PooledObject<>();
    }
}

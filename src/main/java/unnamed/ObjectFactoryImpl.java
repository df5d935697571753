package unnamed;

public class ObjectFactoryImpl implements Supplier {

    public ObjectFactoryImpl(Config config) {

    }

    /**
     * Returns a new PooledObject on every call.
     */
    @Override
    public Object get() {
        return new PooledObject<>();
    }
}

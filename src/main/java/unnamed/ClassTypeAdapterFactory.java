package unnamed;

public final class ClassTypeAdapterFactory implements kn {
    public final jn adapter;
    public final Class type;

    public ClassTypeAdapterFactory(Class type, jn adapter) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public <T> jn<T> a(Rm gson, hp<T> type) {
        // Compares by reference. A subclass of type does not match and gets null.
        return type.a == this.type ? this.adapter : null;
    }

    /**
     * Example output: Factory[type=java.lang.String,adapter=...].
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();

        builder.append("Factory[")
                .append("type=").
                append(this.type.getName())
                .append(',')
                .append("adapter=")
                .append(this.adapter)
                .append(']');

        return builder.toString();
    }
}

package unnamed;

public final class SingleTypeAdapterFactory implements TypeAdapterFactory {

    public final Class rawType;
    public final Class altRawType;
    public final TypeAdapter adapter;

    public SingleTypeAdapterFactory(Class type1, Class type2, TypeAdapter adapter) {
        this.rawType = type1;
        this.altRawType = type2;
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(JsonContext context, TypeToken<T> type) {
        Class requestedType = type.rawType;
        if (requestedType == rawType || requestedType == altRawType) {
            return adapter;
        }
        return null;
    }

    @Override
    public String toString() {
        return "Factory[type=" + rawType.getName() + "+" + altRawType.getName() + ",adapter=" + adapter + "]";
    }
}

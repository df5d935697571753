package unnamed;

public final class EnumTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(JsonContext context, TypeToken<T> type) {
        Class<? super T> rawType = type.rawType;
        if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) {
            return null;
        }
        if (!rawType.isEnum()) {
          rawType = rawType.getSuperclass(); // handle anonymous subclasses
        }
        return (TypeAdapter<T>) new TypeAdapters.EnumTypeAdapter(rawType);
    }
}

package unnamed;

import java.sql.Time;

public final class TimeTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(JsonContext gson, TypeToken<T> type) {
        @SuppressWarnings("unchecked")
        TypeAdapter<T> retValue = (type.rawType == Time.class) ? (TypeAdapter<T>) new TimeTypeAdapter() : null;
        return retValue;
    }
}

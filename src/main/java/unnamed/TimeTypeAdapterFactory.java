/*
 * Gson factory that returns a TimeTypeAdapter only for java.sql.Time and null for every other
 * type, which lets Gson fall back to its other factories.
 */
package unnamed;

import java.sql.Time;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.internal.bind.TimeTypeAdapter;

public final class TimeTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        @SuppressWarnings("unchecked")
        TypeAdapter<T> retValue = (type.getRawType() == Time.class) ? (TypeAdapter<T>) new TimeTypeAdapter() : null;
        return retValue;
    }
}

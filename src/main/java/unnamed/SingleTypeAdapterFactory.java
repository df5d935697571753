/*
 * Gson factory that serves one fixed adapter for exactly two classes and leaves every other type
 * to the remaining factories.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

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
    public <T> TypeAdapter<T> create(Gson context, TypeToken<T> type) {
        Class requestedType = type.getRawType();
        // Classes are compared by identity, so subclasses of either class do not match.
        if (requestedType == rawType || requestedType == altRawType) {
            return adapter;
        }
        // Returning null tells Gson this factory does not handle the type.
        return null;
    }

    @Override
    public String toString() {
        return "Factory[type=" + rawType.getName() + "+" + altRawType.getName() + ",adapter=" + adapter + "]";
    }
}

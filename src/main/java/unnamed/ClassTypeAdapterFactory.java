/*
 * Gson factory that serves one fixed TypeAdapter for exactly one class. create compares the
 * requested raw type by identity, so subclasses and all other types get null, and Gson then tries
 * its other factories.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class ClassTypeAdapterFactory implements TypeAdapterFactory {
    public final TypeAdapter adapter;
    public final Class type;

    public ClassTypeAdapterFactory(Class type, TypeAdapter adapter) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return type.getRawType() == this.type ? this.adapter : null;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();

        // Renders as Factory[type=<class name>,adapter=<adapter's toString>] with no spaces.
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

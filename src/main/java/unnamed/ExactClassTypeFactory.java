/*
 * Gson asks create about each type it needs. When the requested raw type is `type` or a subtype of
 * it, Gson gets a wrapper that writes through the one shared adapter and checks, on each read,
 * that the result is an instance of the requested class. One adapter thus serves a whole
 * hierarchy, and each caller still gets the class it asked for.
 */
package unnamed;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Hands out {@code adapter} for {@code type} and its subclasses (e.g. Inet4Address for
 * InetAddress). A value read that is not of the requested class is rejected.
 */
public final class ExactClassTypeFactory implements TypeAdapterFactory {
    public final Class type;
    public final TypeAdapter adapter;

    public ExactClassTypeFactory(Class type, TypeAdapter adapter) {
        this.type = type;
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        final Class<? super T> requestedType = typeToken.getRawType();
        if (!type.isAssignableFrom(requestedType)) {
            // Returning null makes Gson move on to its other factories, so types outside the
            // hierarchy are left alone.
            return null;
        }
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                // Writing is not checked: any value goes straight to the shared adapter.
                adapter.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                Object result = adapter.read(in);
                // Example: type InetAddress, request Inet4Address, and the adapter reads an
                // Inet6Address, so isInstance fails and the read throws. A null result passes
                // through unchecked.
                if (result != null && !requestedType.isInstance(result)) {
                    throw new JsonSyntaxException("Expected a " + requestedType.getName() + " but was " + result.getClass().getName());
                }
                return (T) result;
            }
        };
    }

    @Override
    public String toString() {
        return "Factory[typeHierarchy=" + type.getName() + ",adapter=" + adapter + "]";
    }
}

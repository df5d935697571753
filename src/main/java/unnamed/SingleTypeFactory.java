/*
 * Gson asks registered factories in turn; this one matches by TypeToken equality, so only the
 * exact type, generic arguments included, gets the adapter, while subtypes fall through to other
 * factories.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Hands out {@code typeAdapter} only for {@code type}; any other type gets null.
 */
public final class SingleTypeFactory implements TypeAdapterFactory {

    public final TypeToken type;
    public final TypeAdapter typeAdapter;

    public SingleTypeFactory(TypeToken type, TypeAdapter typeAdapter) {
        this.type = type;
        this.typeAdapter = typeAdapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson context, TypeToken<T> typeToken) {
        return typeToken.equals(type) ? typeAdapter : null;
    }
}

/*
 * Gson factory that returns one fixed adapter for exactly two raw classes and declines every other
 * type.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class ExactOrSubtypeAdapterFactory implements TypeAdapterFactory {
    public final Class exactType;
    public final Class alternateType;
    public final TypeAdapter adapter;

    public ExactOrSubtypeAdapterFactory(Class exactType, Class alternateType, TypeAdapter TypeAdapter) {
        this.exactType = exactType;
        this.alternateType = alternateType;
        this.adapter = TypeAdapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson jsonContext, TypeToken<T> typeToken) {
        Class localClass = typeToken.getRawType();
        // Raw classes are compared by identity, so subclasses and unrelated types get null, which
        // lets Gson try its next factory.
        return localClass != this.exactType && localClass != this.alternateType ? null : this.adapter;
    }

    @Override
    public String toString() {
        return "Factory[type=" + this.alternateType.getName() + "+" + this.exactType.getName() + ",adapter=" + this.adapter + "]";
    }
}

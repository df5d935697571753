package unnamed;

import java.lang.reflect.Type;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

/**
 * Supplies its value on demand: each construct() call passes the stored type to the resolver and returns
 * that result.
 */
public class TypeResolverConstructor implements ObjectConstructor {


    public final TypeResolver a;
    public final Type b;

    public TypeResolverConstructor(ConstructorConstructor config, TypeResolver resolver, Type type) {
        this.a = resolver;
        this.b = type;
    }

    @Override
    public Object construct() {
        return a.resolve(b);
    }
}

package unnamed;

import java.lang.reflect.Type;

/**
 * Supplies its value on demand: each a() call passes the stored type to the resolver and returns
 * that result.
 */
public class xn implements Pn {


    public final Tm a;
    public final Type b;

    public xn(Fn config, Tm resolver, Type type) {
        this.a = resolver;
        this.b = type;
    }

    @Override
    public Object a() {
        return a.a(b);
    }
}

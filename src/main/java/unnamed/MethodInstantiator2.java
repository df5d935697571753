/*
 * Creates instances by calling a reflective factory method with the requested class and a fixed
 * mode value.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodInstantiator2 extends Instantiator{

    public final Method method;
    public final int mode;

    public MethodInstantiator2(Method method, int mode) {

        this.method = method;
        this.mode = mode;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T create(Class<T> rawType) throws Exception {
        Instantiator.assertInstantiable(rawType);
        // The receiver is null, so method must be static. Any exception it throws surfaces wrapped
        // by Method.invoke.
        return (T) method.invoke(null, rawType, mode);
    }
}

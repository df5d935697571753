package unnamed;

import java.lang.reflect.Method;

/**
 * Creates instances by invoking a factory method on a target object.
 */
public final class MethodInstantiator extends Instantiator{
    public final Method method;
    public final Object target;

    public MethodInstantiator(Method method, Object target) {
        this.method = method;
        this.target = target;
    }

    @Override
    public <T> T create(Class<T> clazz) throws Exception{
        Instantiator.assertInstantiable(clazz);
        // clazz is checked first and then passed as the only argument when method is invoked on
        // target.
        return (T) method.invoke(target,clazz);
    }

}

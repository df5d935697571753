package unnamed;

import java.lang.reflect.Modifier;

/** Makes instances of a class without calling one of its constructors directly. */
public abstract class Instantiator {
    public abstract <T> T create(Class<T> clazz) throws Exception;

    /** Interfaces and abstract classes can't be instantiated: both throw UnsupportedOperationException. */
    public static void assertInstantiable(Class<?> c) {
        int modifiers = c.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + c.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + c.getName());
        }
    }
}

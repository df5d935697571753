/*
 * Wraps an aspectj Factory for one class. createMethodInfo parses method signatures that arrive as
 * strings, resolving each type name through loadClass against the class's own loader, and
 * createSpec wraps signatures into static parts. The static invoke overloads combine a static part
 * with this, a target and zero or more arguments to make runtime join points. Several methods are
 * aliases that forward to these.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.util.Hashtable;
import java.util.StringTokenizer;

public final class ReflectionResolver {
    public String name;
    public Class declaringClass;
    public int index;
    /**
     * Loader of declaringClass. It is null for bootstrap classes, and loadClass then falls back to
     * Class.forName(name).
     */
    public ClassLoader classLoader;
    /** aspectj's factory for this class: it makes the static parts, signatures and join points. */
    public final Factory factory;

    /**
     * Class.forName cannot load primitive names such as int, so these keywords map straight to
     * their Class objects.
     */
    public static Hashtable primitiveTypes = new Hashtable();

    static
    {
        primitiveTypes.put("void", Void.TYPE);
        primitiveTypes.put("boolean", Boolean.TYPE);
        primitiveTypes.put("byte", Byte.TYPE);
        primitiveTypes.put("char", Character.TYPE);
        primitiveTypes.put("short", Short.TYPE);
        primitiveTypes.put("int", Integer.TYPE);
        primitiveTypes.put("long", Long.TYPE);
        primitiveTypes.put("float", Float.TYPE);
        primitiveTypes.put("double", Double.TYPE);
    }

    /**
     * Resolution order: the wildcard * gives null, primitive names come from the table, and
     * anything else is loaded by name. For example, int gives Integer.TYPE and java.lang.String
     * gives String.class.
     */
    public static Class loadClass(String name, ClassLoader caller)
    {
        if (name.equals("*"))
        {
            return null;
        }

        Class type = (Class) primitiveTypes.get(name);
        if (type != null)
        {
            return type;
        }

        try
        {
            // With a loader, initialize is false, so this lookup does not run the class's static
            // initializers.
            return caller == null ? Class.forName(name) : Class.forName(name, false, caller);
        }
        catch (ClassNotFoundException e)
        {
            // An unknown name does not throw. It resolves to the ClassNotFoundException class
            // itself, which is looked up once and then kept in cachedClassNotFound.
            if (cachedClassNotFound != null)
            {
                return cachedClassNotFound;
            }
            try
            {
                cachedClassNotFound = Class.forName("java.lang.ClassNotFoundException");
            }
            catch (ClassNotFoundException ex)
            {
                // Reached only if ClassNotFoundException itself cannot be found.
                throw new NoClassDefFoundError(ex.getMessage());
            }
            return cachedClassNotFound;
        }

    }

    public static Class cachedClassNotFound;

    /**
     * Shared zero-length argument array for join points that carry no arguments.
     */
    public static Object EMPTY_ARGS[] = new Object[0];

    public ReflectionResolver(String name, Class declaringClass)
    {
        this.name = name;
        this.declaringClass = declaringClass;
        this.index = 0;
        this.classLoader = declaringClass.getClassLoader();
        // The factory receives the same name and class that this resolver keeps.
        this.factory = new Factory(name, declaringClass);
    }

    public JoinPoint.StaticPart createSpec(String name, Signature parameterTypes, int type)
    {
        return factory.makeSJP(name, parameterTypes, type);
    }

    /**
     * arg0 becomes the join point's target and any later values form its argument array, so this
     * overload passes none.
     */
    public static JoinPoint invoke(JoinPoint.StaticPart methodSpec, Object self, Object arg0)
    {
        return Factory.makeJP(methodSpec, self, arg0, EMPTY_ARGS);
    }

    /** A join point with this and target only (invoke with no further arguments). */
    public static JoinPoint makeJoinPoint(JoinPoint.StaticPart methodSpec, Object self, Object target)
    {
        return invoke(methodSpec, self, target);
    }

    public static JoinPoint invoke(JoinPoint.StaticPart methodSpec, Object self, Object arg0, Object arg1)
    {
        return Factory.makeJP(methodSpec, self, arg0, new Object[] { arg1 });
    }

    public static JoinPoint invoke(JoinPoint.StaticPart methodSpec, Object self, Object arg0, Object arg1, Object arg2)
    {
        return Factory.makeJP(methodSpec, self, arg0, new Object[]{arg1, arg2});
    }

    /**
     * The caller's array is passed on as the argument array.
     */
    public static JoinPoint invoke(JoinPoint.StaticPart methodSpec, Object self, Object arg0, Object[] args)
    {
        return Factory.makeJP(methodSpec, self, arg0, args);
    }

    // The same three operations under the names other callers use.

    public JoinPoint.StaticPart createStaticPart(String kind, Signature signature, int line)
    {
        return createSpec(kind, signature, line);
    }

    public JoinPoint.StaticPart makeSJP(String kind, Signature signature, int line)
    {
        return createSpec(kind, signature, line);
    }

    public MethodSignature createMethodSignature(String index, String methodName, String declaringClass,
                                                 String parameterTypes, String parameterNames, String exceptionTypes,
                                                 String returnType)
    {
        return createMethodInfo(index, methodName, declaringClass, parameterTypes, parameterNames, exceptionTypes,
                returnType);
    }

    public MethodSignature makeMethodSig(String index, String methodName, String declaringClass,
                                         String parameterTypes, String parameterNames, String exceptionTypes,
                                         String returnType)
    {
        return createMethodInfo(index, methodName, declaringClass, parameterTypes, parameterNames, exceptionTypes,
                returnType);
    }

    public static JoinPoint createJoinPoint(JoinPoint.StaticPart methodSpec, Object self, Object target, Object arg1,
                                            Object arg2)
    {
        return invoke(methodSpec, self, target, arg1, arg2);
    }

    public static JoinPoint makeJP(JoinPoint.StaticPart methodSpec, Object self, Object target, Object arg1)
    {
        return invoke(methodSpec, self, target, arg1);
    }

    // index is hexadecimal; the type and name lists are separated by ':'
    public MethodSignature createMethodInfo(String index, String methodName, String declaringClass, String parameterTypes,
                                   String parameterNames, String exceptionTypes, String returnType)
    {
        // Radix 16, so "11" gives 17; a non-hex string throws NumberFormatException.
        int i = Integer.parseInt(index, 16);

        Class cls = loadClass(declaringClass, this.classLoader);

        StringTokenizer stringTokenizer = new StringTokenizer(parameterTypes, ":");
        // countTokens sizes the array first, so the loop reads exactly the tokens present.
        Class[] parameterClassTypes = new Class[stringTokenizer.countTokens()];
        for (int j = 0; j < parameterClassTypes.length; j++)
            parameterClassTypes[j] = loadClass(stringTokenizer.nextToken(), this.classLoader);

        stringTokenizer = new StringTokenizer(parameterNames, ":");
        String[] paramNames = new String[stringTokenizer.countTokens()];
        for (int j = 0; j < paramNames.length; j++) {
            paramNames[j] = stringTokenizer.nextToken();
        }

        stringTokenizer = new StringTokenizer(exceptionTypes, ":");
        Class[] exceptionClassTypes = new Class[stringTokenizer.countTokens()];
        for (int j = 0; j < exceptionClassTypes.length; j++) {
            exceptionClassTypes[j] = loadClass(stringTokenizer.nextToken(), this.classLoader);
        }

        Class returnTypeClass = loadClass(returnType, this.classLoader);

        // The parsed pieces go to factory.makeMethodSig in the order they were read.
        return factory.makeMethodSig(i, methodName, cls, parameterClassTypes, paramNames, exceptionClassTypes,
                returnTypeClass);
    }
}

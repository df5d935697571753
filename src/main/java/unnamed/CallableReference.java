/*
 * Abstract base for a Kotlin callable reference that resolves its reflected KCallable lazily. a()
 * calls the subclass's b() once and caches the result in the transient field b. e() returns that
 * cached callable, unless it is this object itself, in which case reflection is reported as
 * unsupported. The static a_4 holds the singleton of the nested class a, whose readResolve keeps
 * it unique after deserialization.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;
import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.reflect.KCallable;

public abstract class CallableReference implements KCallable, Serializable {
    public static final Object a_4 = a.a;
    /**
     * Transient, so it is not serialized. After deserialization it is null, and the next a() call
     * resolves it again.
     */
    public transient KCallable b;
    public final Object c;

    public CallableReference(Object c) {
        this.c = c;
    }

    // 首次访问时创建并缓存
    public KCallable a() {
        KCallable b = this.b;
        if (b == null) {
            b = b();
            this.b = b;
        }
        return b;
    }

    /**
     * Throws KotlinReflectionNotSupportedError when a() resolves to this object itself.
     */
    public KCallable e() {
        KCallable h = a();
        if (h == this) {
            throw new KotlinReflectionNotSupportedError();
        }
        return h;
    }

    public abstract KCallable b();

    private static class a implements Serializable {
        public static final a a = new a();

        public a() {}

        // 反序列化时返回同一实例
        private Object readResolve() throws ObjectStreamException {
            return a;
        }
    }
}

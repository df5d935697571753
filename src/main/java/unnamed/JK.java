package unnamed;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure of a woven method under its obfuscated names: {@link #a} is the stored state
 * (target, arguments, join point) and {@link #a(Object[])} runs the original method body when the
 * advice proceeds.
 */
public abstract class JK extends AroundClosure {
    /** The same array as {@code state}. */
    public final Object[] a;

    public JK(Object[] state) {
        super(state);
        this.a = state;
    }

    /** Runs the original method body with the stored state. */
    public abstract Object a(Object[] args);

    /** linkClosureAndJoinPoint under its obfuscated name: the join point the advice proceeds with. */
    public final ProceedingJoinPoint a(int flags) {
        return linkClosureAndJoinPoint(flags);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        return a(args);
    }
}

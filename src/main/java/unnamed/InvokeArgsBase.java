package unnamed;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure of a woven method. The stored array holds the target, the method's arguments and,
 * last, the join point; {@link #invoke} runs the original method body with them when the advice
 * proceeds.
 */
public abstract class InvokeArgsBase extends AroundClosure {
    /** The same array as {@code state}. */
    public final Object[] args;

    public InvokeArgsBase(Object[] args) {
        super(args);
        this.args = args;
    }

    /** Runs the original method body with the stored arguments. */
    public abstract Object invoke(Object[] args);

    @Override
    public Object run(Object[] args) throws Throwable {
        return invoke(args);
    }
}

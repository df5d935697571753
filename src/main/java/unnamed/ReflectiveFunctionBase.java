package unnamed;

/**
 * A function reference bound to a receiver (Kotlin's FunctionReference under another name);
 * subclasses name the function, its owner and its JVM signature.
 */
public abstract class ReflectiveFunctionBase extends kotlin.jvm.internal.FunctionReference {
    /** The receiver the referenced function is called on. */
    public final Object boundReceiver;

    public ReflectiveFunctionBase(int arity, Object receiver) {
        super(arity, receiver);
        this.boundReceiver = receiver;
    }
}

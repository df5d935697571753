package unnamed;

/** A join point that can run the original body (MethodInvocation: through its around-closure). */
public interface Invocable {
    Object invoke() throws Throwable;
}

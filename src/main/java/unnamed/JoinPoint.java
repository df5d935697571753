package unnamed;

/**
 * The join point shape of MethodInvocation, a copy of AspectJ's runtime join point: its static
 * part is an InvocationSpec (the served org.aspectj.lang.JoinPoint has no such member). Every
 * other file imports org.aspectj.lang.JoinPoint, which an explicit import keeps for them.
 */
public interface JoinPoint {
    /** What a join point's static part describes: the kind of invocation and its signature. */
    interface InvocationSpec {
    }
}

package unnamed;

/** Where a MethodInvocation's join point is in the source (its descriptor keeps none). */
public interface ContextArg {
}

package unnamed;

/** The pool handed to CompatExecutor (which keeps none of its arguments). */
public interface ResourcePool {
}

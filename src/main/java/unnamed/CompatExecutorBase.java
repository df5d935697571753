package unnamed;

/** Base of CompatExecutor: declares no members of its own. */
public abstract class CompatExecutorBase {
}

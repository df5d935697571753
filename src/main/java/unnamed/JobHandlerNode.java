package unnamed;

/**
 * A handler node in a job's list (kotlinx-coroutines' JobNode under its shrunk name).
 */
public abstract class JobHandlerNode extends HandlerNode {
}

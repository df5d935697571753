package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * A node of a job's list of handlers (kotlinx-coroutines' LockFreeLinkedListNode under another
 * name).
 */
public class Job2 extends HandlerNode {

    /**
     * An operation that adds newNode to the list only while a condition holds (kotlinx-coroutines'
     * CondAddOp): apply checks the condition on the affected node.
     */
    public abstract static class JobFunction {
        public final Job2 newNode;

        public JobFunction(Job2 newNode) {
            if (newNode == null) {
                Intrinsics.checkNotNullParameter(null, "newNode");
                throw null;
            }
            this.newNode = newNode;
        }

        /** Null to go on with the operation, or Sentinel.conditionFalse() to give it up. */
        public abstract Object apply(Object affected);
    }
}

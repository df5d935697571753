/*
 * Timed tasks for an event loop's heap. Each DelayedTask carries its run time and records, through
 * the HeapNode getters and setters, which heap holds it and at what slot.
 */
package unnamed;

/**
 * An event loop's timed tasks: each DelayedTask runs at its nanoTime and sits in a NodeHeap
 * ordered by that time.
 */
public abstract class TaskEventLoop {

    public abstract static class DelayedTask implements Runnable, HeapNode, Comparable<DelayedTask> {
        public final long nanoTime;
        /**
         * Starts at -1, before any heap has called setIndex.
         */
        public int index = -1;
        private NodeHeap<?> heap;

        public DelayedTask(long nanoTime) {
            this.nanoTime = nanoTime;
        }

        @Override
        public NodeHeap<?> getHeap() {
            return heap;
        }

        @Override
        public void setHeap(NodeHeap<?> heap) {
            this.heap = heap;
        }

        @Override
        public int getIndex() {
            return index;
        }

        @Override
        public void setIndex(int index) {
            this.index = index;
        }

        @Override
        public int compareTo(DelayedTask other) {
            // Earlier nanoTime comes first, so a task at 5 sorts before one at 9.
            return Long.compare(nanoTime, other.nanoTime);
        }

        @Override
        public String toString() {
            return "Delayed[nanos=" + nanoTime + ']';
        }
    }
}

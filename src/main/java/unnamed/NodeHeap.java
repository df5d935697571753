/*
 * Array-backed binary min-heap of delayed tasks ordered by compareTo, smallest at index 0. Each
 * node is cast to TaskEventLoop.DelayedTask and records its owning heap and current array index;
 * add, swap and removeAt keep those fields in step with the array, which lets remove() find a node
 * without searching. peek, poll and remove hold the heap's monitor; add, removeAt, siftUp and swap
 * take no lock of their own.
 */
package unnamed;

import java.util.Arrays;

public final class NodeHeap<T extends HeapNode & Comparable<? super T>> {

    /**
     * Count of live nodes; slots at size and beyond are null.
     */
    public volatile int size;
    public T[] nodes;


    public final synchronized T peek() {
        T[] a = nodes;
        return a != null ? a[0] : null;
    }


    /**
     * Returns null on an empty heap rather than throwing.
     */
    public final synchronized T poll() {
        if (this.size > 0) {
            T node = this.removeAt(0);
            return node;
        } else {
            return null;
        }
    }

    public final T removeAt(int index) {
        if(!(this.size > 0)){
            throw  new IllegalStateException("Check failed.");
        }

        T[] array = nodes;
        --size;
        // e.g. size 5, removeAt(1): size drops to 4, nodes 1 and 4 swap, and the moved node rises
        // past its parent at 0 or sinks; removing the last slot itself skips all reordering.
        if(index < size) {
            this.swap(index, size);
            int parentIndex = (index - 1) / 2;
            if(index > 0 && array[index].compareTo(array[parentIndex]) < 0) {
                this.swap(index, parentIndex);
                this.siftUp(parentIndex);
            } else {
                // sift the moved node down to its place
                while(true) {
                    int leftChildIndex = 2 * index + 1;
                    if(leftChildIndex >= size){
                        break;
                    }

                    int minChildIndex = leftChildIndex;
                    int rightChildIndex = leftChildIndex + 1;
                    if(rightChildIndex < size && array[rightChildIndex].compareTo(array[leftChildIndex]) < 0) {
                        minChildIndex = rightChildIndex;
                    }

                    // Stops once the node is not larger than its smaller child.
                    if(array[index].compareTo(array[minChildIndex]) <= 0){
                        break;
                    }

                    this.swap(index, minChildIndex);
                    index = minChildIndex;
                }
            }
        }

        // The removed node now sits in the old last slot; it must belong to this heap, and is
        // detached with index -1 so it can be added again.
        T node = array[this.size];
        TaskEventLoop.DelayedTask task = (TaskEventLoop.DelayedTask) node;
        if(task.getHeap() == this) {
            task.setHeap(null);
            task.index = -1;

            array[this.size] = null;
            return node;
        } else {
            throw new IllegalStateException("Check failed.");
        }
    }

    public final synchronized boolean remove(T node) {
        //判断node为空
        if (node == null)throw new IllegalArgumentException("node");

        // A node in no heap returns false; otherwise it is removed at its recorded index.
        if (((TaskEventLoop.DelayedTask) node).getHeap() != null) {
            TaskEventLoop.DelayedTask task = (TaskEventLoop.DelayedTask) node;
            if (task.index >= 0) {
                this.removeAt(task.index);
            } else {
                throw new IllegalStateException("Check failed.");
            }
        } else {
            return false;
        }
        return true;
    }

    public final void siftUp(int index) {
        while (index > 0) {
            T[] array = this.nodes;
            int parentIndex = (index - 1) / 2;
            // Equal keys stop the climb, so a node never passes an equal one.
            if (array[parentIndex].compareTo(array[index]) <= 0) {
                return;
            }

            this.swap(index, parentIndex);
            index = parentIndex;
        }
    }

    @SuppressWarnings("unchecked")
    public final void add(T node) {
        if(node==null)throw new IllegalArgumentException("node");

        TaskEventLoop.DelayedTask task = (TaskEventLoop.DelayedTask) node;
        // A node may sit in only one heap; adding one that already has a heap throws.
        if (task.getHeap() == null) {
            task.setHeap(this);
            HeapNode[] array = nodes;
            if(array == null) {
                array = new HeapNode[4];
                nodes = (T[]) array;
            } else if(size >= array.length) {
                array = Arrays.copyOf(array, size*2);
                nodes = (T[]) array;
            }

            int nodeIndex = this.size;
            this.size = nodeIndex + 1;
            array[nodeIndex] = node;
            task.index = nodeIndex;
            this.siftUp(nodeIndex);
        } else {
            throw new IllegalStateException("Check failed.");
        }


    }

    public final void swap(int i, int j) {
        T[] array = nodes;

        T node1 = array[i];
        T node2 = array[j];

        if(node1 == null || node2 == null){
            throw new NullPointerException();
        }

        array[i] = node2;
        array[j] = node1;
        ((TaskEventLoop.DelayedTask)node2).index = i;
        ((TaskEventLoop.DelayedTask)node1).index = j;
    }

    public NodeHeap() {
    }

}

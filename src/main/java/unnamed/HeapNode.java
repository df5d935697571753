package unnamed;

/**
 * An element of a NodeHeap: knows the heap that holds it and its index there.
 */
public interface HeapNode {
    NodeHeap<?> getHeap();

    void setHeap(NodeHeap<?> heap);

    int getIndex();

    void setIndex(int index);
}

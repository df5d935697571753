package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * A pool of lookup keys: get takes a free one or creates one, offer keeps at most 20 for reuse.
 */
public abstract class KeyPoolBase {
    public static final int MAX_SIZE = 20;
    public final Queue<Poolable> keyPool = new ArrayDeque<>(MAX_SIZE);

    public abstract Poolable create();

    public Poolable get() {
        Poolable result = keyPool.poll();
        if (result == null) {
            result = create();
        }
        return result;
    }

    public void offer(Poolable key) {
        if (keyPool.size() < MAX_SIZE) {
            keyPool.offer(key);
        }
    }
}

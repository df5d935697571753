/*
 * ArrayList whose constructor takes the initial capacity of its backing array.
 */
package unnamed;

import java.util.ArrayList;

public class PresizedArrayList<E> extends ArrayList<E> {

    public PresizedArrayList(int capacity) {
        super(capacity);
    }
}

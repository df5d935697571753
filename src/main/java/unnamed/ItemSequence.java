/*
 * Declares a sequence of T items that can be walked through the Iterator returned by iterator.
 */
package unnamed;

import java.util.Iterator;

public interface ItemSequence<T> {
    Iterator<T> iterator();
}

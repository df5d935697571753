/*
 * Mutable holder with one public field for a bolts Task.
 */
package unnamed;

import bolts.Task;

public class Wrapper {
    public Task<?> value;
}

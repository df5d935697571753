/*
 * A final CancellationException subtype that only passes its message to the superclass.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelledException extends CancellationException {
    public CancelledException(String message) {
        super(message);
    }
}

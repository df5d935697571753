/*
 * Closeable buffer type whose nested unchecked exception signals use of a buffer after it was
 * closed.
 */
package unnamed;

import java.io.Closeable;

public interface ByteBuf extends Closeable {
    static class ClosedBufferException extends RuntimeException {
        public ClosedBufferException() {
            super("Invalid bytebuf. Already closed");
        }    
    }
}

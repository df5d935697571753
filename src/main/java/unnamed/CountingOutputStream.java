/*
 * Forwards every write to the wrapped stream and keeps a running total of bytes written in a
 * public field.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream extends FilterOutputStream {
    public long bytesWritten = 0;

    public CountingOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public void close() throws IOException {
        this.out.close();
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        this.out.write(buffer, offset, length);
        // Added after the delegate returns, so a write that throws is not counted. The inherited
        // array-only write calls this method, so it is counted too.
        this.bytesWritten += (long) length;
    }

    @Override
    public void write(int oneByte) throws IOException {
        this.out.write(oneByte);
        this.bytesWritten++;
    }
}

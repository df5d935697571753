/*
 * Adapts an Appendable to the Writer API. write(char[], off, len) points the shared CurrentWrite
 * holder at the caller's array and appends the requested range from it, while write(int) appends a
 * single char. flush and close do nothing, so the Appendable's lifecycle stays with whoever owns
 * it.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public final class AppendableWriter extends Writer {
    public final CurrentWrite currentWrite;
    public final Appendable target;

    public AppendableWriter(Appendable target) {
        this.currentWrite = new CurrentWrite();
        this.target = target;
    }

    @Override
    public void write(char[] chars, int off, int len) throws IOException {
        this.currentWrite.chars = chars;

        // The holder is set once in the constructor and reused, so it only reflects the most
        // recent array. Appendable.append(cs, start, end) takes an end index rather than a length,
        // hence off + len.
        this.target.append(this.currentWrite, off, off + len);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    @Override
    public void write(int c) throws IOException {
        this.target.append((char)c);
    }

    // Exposes the array handed to write() as a CharSequence without copying it.
    static class CurrentWrite implements CharSequence{
        public char[] chars;

        public CurrentWrite() {
        }

        @Override
        public int length() {
            return this.chars.length;
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return new String(this.chars, start, end - start);
        }

        @Override
        public char charAt(int i) {
            return this.chars[i];
        }
    }
}

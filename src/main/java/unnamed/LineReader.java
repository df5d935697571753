/*
 * Reads UTF-8 text lines from an input stream through its own 8192-byte buffer, with pos and end
 * marking the unread bytes. readLine first searches the buffered bytes for a newline. If none is
 * found, it copies the rest into a TrimmedOutputStream and keeps refilling until a newline
 * appears. fill throws EOFException at end of stream, and readLine and close share a lock on the
 * stream.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class LineReader implements Closeable
{

    public final InputStream inputStream;
    public final Charset charset;
    public int pos;
    public int end;
    public byte[] buf;

    public LineReader(InputStream paramInputStream, Charset paramCharset)
    {
        if ((paramInputStream == null) || (paramCharset == null))
            throw new NullPointerException();
        // Only UTF-8 passes; any other charset fails at construction.
        if (!paramCharset.equals(java.nio.charset.StandardCharsets.UTF_8))
            throw new IllegalArgumentException("Unsupported encoding");
        this.inputStream = paramInputStream;
        this.charset = paramCharset;
        this.buf = new byte[8192];
    }

    public String readLine() throws IOException
    {
        synchronized (this.inputStream)
        {
            // close() sets buf to null, so any read after closing fails here.
            if (this.buf == null)
                throw new IOException("LineReader is closed");
            // 缓冲区已读完时重新填充
            if (this.pos >= this.end)
                fill();

            // 在缓冲区中查找换行符 '\n'
            for (int i = this.pos; i != this.end; ++i) {
                if (this.buf[i] != 10)
                    continue;
                // 去掉行尾的 '\r'
                int lineEnd = !(i != this.pos && this.buf[i - 1] == 13)
                        ? i
                        : i - 1;
                String str = this.charset.name();
                String line = new String(this.buf, this.pos, lineEnd - this.pos, str);
                // The next call resumes just past the newline, at 'c' in the example.
                this.pos = (i + 1);
                return line;
            }

            // 当前缓冲区中没有完整的一行:跨多次填充收集该行
            final TrimmedOutputStream localTrimmedOutputStream = new TrimmedOutputStream(this, this.end - this.pos + 80);
            while (true) {
                localTrimmedOutputStream.write(this.buf, this.pos, this.end - this.pos);
                // Marks the buffer as consumed. If fill() throws, end stays -1, so the next
                // readLine sees pos >= end and refills instead of rereading old bytes.
                this.end = -1;
                fill();
                for (int j = this.pos; j != this.end; ++j) {
                    if (this.buf[j] != 10)
                        continue;
                    // When the newline is the first refilled byte, nothing more is added and the
                    // collected bytes form the whole line.
                    if (j != this.pos)
                        localTrimmedOutputStream.write(this.buf, this.pos, j - this.pos);
                    this.pos = (j + 1);
                    String str = localTrimmedOutputStream.toString();
                    return str;
                }
            }
        }
    }

    /**
     * 从输入流读取数据填满缓冲区,流结束时抛出 EOFException
     */
    public final void fill() throws IOException
    {
        int i = this.inputStream.read(this.buf, 0, this.buf.length);
        // A stream that ends before a newline makes readLine throw EOFException instead of
        // returning a last partial line.
        if (i == -1)
            throw new EOFException();
        this.pos = 0;
        this.end = i;
    }

    /**
     * 释放缓冲区并关闭输入流
     *
     * @throws IOException
     */
    @Override
    public void close()
            throws IOException
    {
        synchronized (this.inputStream)
        {
            // The null check means repeated close() calls close the stream only once.
            if (this.buf != null)
            {
                this.buf = null;
                this.inputStream.close();
            }
        }
    }

    public static Charset getCharset(LineReader paramLineReader)
    {
        return paramLineReader.charset;
    }

}

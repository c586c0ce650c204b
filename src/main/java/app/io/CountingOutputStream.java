/*
 * Wraps a file stream and keeps a running byte total in the public count field.
 */
package app.io;

import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

public final class CountingOutputStream extends FilterOutputStream {
    public long count = 0L;

    public CountingOutputStream(FileOutputStream out) {
        super(out);
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        // Forwards the slice in one call rather than byte by byte; count grows by len, e.g. len 4
        // adds 4.
        this.out.write(b, off, len);
        this.count += (long)len;
    }

    @Override
    public final void write(int b) throws IOException {
        this.out.write(b);
        ++this.count;
    }

    @Override
    public final void close() throws IOException {
        this.out.close();
    }
}

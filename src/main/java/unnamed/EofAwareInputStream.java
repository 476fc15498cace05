/*
 * Wraps an input stream and reports a large fixed available() count until some read returns -1,
 * after which available() reports 0; the other calls pass straight through.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class EofAwareInputStream extends InputStream {
    public final InputStream wrapped;
    /**
     * 1 << 30 is 1073741824; only updateOnEof changes it and skip never does, so skipping to the
     * end leaves it unchanged.
     */
    public int remaining = 1 << 30;

    public EofAwareInputStream(InputStream wrapped) {
        this.wrapped = wrapped;
    }

    public final int updateOnEof(int value) {
        if (value == -1) {
            remaining = 0;
        }
        return value;
    }

    @Override
    public int available() {
        return remaining;
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    @Override
    public int read() throws IOException {
        return updateOnEof(wrapped.read());
    }

    @Override
    public long skip(long count) throws IOException {
        return wrapped.skip(count);
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return updateOnEof(wrapped.read(buffer));
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return updateOnEof(wrapped.read(buffer, offset, length));
    }
}

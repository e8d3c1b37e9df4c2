/*
 * InputStream that forwards each call to a ReadBuffer delegate and keeps the last IOException from
 * a read or skip in pendingException while still rethrowing it. Instances are pooled: release
 * clears the delegate and the exception and adds the stream to a shared queue. A released stream
 * has no delegate, so it must get a new one before it is used again.
 */
package app.util.io;

import app.dispatch.ReadBuffer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class RecyclableInputStream extends InputStream {
    /**
     * release synchronizes on this queue before adding to it.
     */
    public static final ArrayDeque<RecyclableInputStream> POOL;
    public ReadBuffer delegate;
    public IOException pendingException;

    static {
        // reading this field makes sure BillingCacheMaps is initialised first
        char[] cArr = BillingCacheMaps.CHARS;
        // Starts with zero capacity, and the deque grows as released streams are added.
        POOL = new ArrayDeque<>(0);
    }

    @Override // java.io.InputStream
    public final int available() {
        return this.delegate.available();
    }

    public final void release() {
        // Both fields are cleared before pooling, so a reused stream carries no old delegate or
        // error.
        this.pendingException = null;
        this.delegate = null;
        ArrayDeque<RecyclableInputStream> queue = POOL;
        synchronized (queue) {
            queue.offer(this);
        }
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        // Close goes only to the delegate and does not return this stream to the pool; release
        // does that.
        this.delegate.close();
    }

    @Override // java.io.InputStream
    public final void mark(int i) {
        this.delegate.mark(i);
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return this.delegate.markSupported();
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        try {
            return this.delegate.read();
        } catch (IOException e) {
            // The exception is recorded and rethrown, so callers see it and it also stays readable
            // afterwards until release.
            this.pendingException = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final synchronized void reset() {
        // Unlike the reads and skip, mark and reset record no exception.
        this.delegate.reset();
    }

    @Override // java.io.InputStream
    public final long skip(long j) throws IOException {
        try {
            return this.delegate.skip(j);
        } catch (IOException e) {
            this.pendingException = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr) throws IOException {
        try {
            return this.delegate.read(bArr);
        } catch (IOException e) {
            this.pendingException = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        try {
            return this.delegate.read(bArr, i, i2);
        } catch (IOException e) {
            this.pendingException = e;
            throw e;
        }
    }
}

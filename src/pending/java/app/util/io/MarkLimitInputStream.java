/*
 * Wraps a recyclable stream and, after mark, stops reads and skips at the mark's read limit, so
 * nothing past the range that reset can return to is consumed. The limit counts down as bytes are
 * used and goes back to the unlimited sentinel on reset.
 */
package app.util.io;

import java.io.FilterInputStream;
import java.io.IOException;

public final class MarkLimitInputStream extends FilterInputStream {
    // Integer.MIN_VALUE means that no mark limit is active
    public int limit = Integer.MIN_VALUE;

    public MarkLimitInputStream(RecyclableInputStream recyclableInputStream) {
        super(recyclableInputStream);
    }

    /**
     * Returns -1 once the limit is used up, otherwise the request capped at what is left; with
     * limit 5 a request of 8 gives 5, and with no limit active 8 passes through.
     */
    public final long clampToLimit(long j) {
        int i = this.limit;
        if (i == 0) {
            return -1L;
        }
        if (i != Integer.MIN_VALUE && j > i) {
            return i;
        }
        return j;
    }

    /**
     * Subtracts the bytes actually consumed; -1 leaves the limit unchanged.
     */
    public final void consumeLimit(long j) {
        int i = this.limit;
        if (i != Integer.MIN_VALUE && j != -1) {
            this.limit = (int) (i - j);
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int available() throws IOException {
        if (this.limit == Integer.MIN_VALUE) {
            return super.available();
        }
        // With a limit active, it never reports more bytes than the limit allows.
        return Math.min(this.limit, super.available());
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void mark(int i) {
        super.mark(i);
        // The read limit given to mark becomes the budget for the reads that follow.
        this.limit = i;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        if (clampToLimit(1L) == -1) {
            return -1;
        }
        int read = super.read();
        consumeLimit(1L);
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void reset() throws IOException {
        super.reset();
        this.limit = Integer.MIN_VALUE;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final long skip(long j) throws IOException {
        long j2 = clampToLimit(j);
        // Skip reports 0 rather than -1 when the limit is used up, because skip returns a byte
        // count.
        if (j2 == -1) {
            return 0L;
        }
        long skip = super.skip(j2);
        consumeLimit(skip);
        return skip;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int clampToLimit = (int) clampToLimit(i2);
        if (clampToLimit == -1) {
            return -1;
        }
        // Only the clamped count is requested, and the bytes actually read are deducted
        // afterwards.
        int read = super.read(bArr, i, clampToLimit);
        consumeLimit(read);
        return read;
    }
}

// Stand-in for the minified name of the file-backed object queue that newer Sentry versions carry
// (the served Sentry 7.14 holds no such class), with the members the camera SDK's queue iterator
// reads. The file layout is this program's own: a header of the element count (int) and the first
// element's position (long), then each element as a 4-byte length followed by its bytes, in order.
package io.sentry.cache.tape;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class g_2 {
    /** What a read gives when an element could not be had. */
    public static final Object r0 = new Object();

    static final int HEADER_LENGTH = 12;

    final RandomAccessFile file;
    /** Element count. */
    public int d;
    /** First element. */
    public f_2 e;
    /** Modification count, for iterators. */
    public int Y;
    /** Whether the queue is closed. */
    public boolean q0;

    public g_2(File path) throws IOException {
        this.file = new RandomAccessFile(path, "rw");
        if (this.file.length() < HEADER_LENGTH) {
            writeHeader(0, 0L);
        }
        this.file.seek(0L);
        this.d = this.file.readInt();
        long first = this.file.readLong();
        this.e = this.d == 0 ? f_2.NONE : A(first);
    }

    /** The element that starts at the position (its length read from its header). */
    public f_2 A(long position) throws IOException {
        if (position == 0L) {
            return f_2.NONE;
        }
        this.file.seek(position);
        return new f_2(position, this.file.readInt());
    }

    /** The file position of a queue position (elements lie one after another, so the same). */
    public long d0(long position) {
        return position;
    }

    /** Reads count bytes at the position into the buffer; false when the file ends before. */
    public boolean a0(long position, byte[] buffer, int count) throws IOException {
        if (position + count > this.file.length()) {
            return false;
        }
        this.file.seek(position);
        this.file.readFully(buffer, 0, count);
        return true;
    }

    /** Removes every element. */
    public void Z() throws IOException {
        writeHeader(0, 0L);
        this.file.setLength(HEADER_LENGTH);
        this.d = 0;
        this.e = f_2.NONE;
        ++this.Y;
    }

    /** Removes the first count elements. */
    public void X(int count) throws IOException {
        if (count >= this.d) {
            Z();
            return;
        }
        long position = this.e.a;
        for (int i = 0; i < count; i++) {
            position += 4L + A(position).b;
        }
        this.d -= count;
        writeHeader(this.d, position);
        this.e = A(position);
        ++this.Y;
    }

    private void writeHeader(int count, long first) throws IOException {
        this.file.seek(0L);
        this.file.writeInt(count);
        this.file.writeLong(first);
    }
}

/*
 * Presents a queue of ByteRope segments as one stream read front to back, with byteCount holding
 * the total readable bytes. Reads, skips and copies all go through drainTo, which hands the head
 * segment to an operation object and removes the segment once it is empty. After finish() sets the
 * mark, emptied segments are moved into markedBuffers instead of being closed, and reset() rewinds
 * the head and puts those segments back in their original order. readSlice and addBuffer move
 * whole segments between composites instead of copying bytes where they can.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;
import java.util.ArrayDeque;
import java.util.Iterator;

public final class CompositeBuffer extends ByteRope {
    /**
     * Shared operation objects passed to transfer and drainTo; each decides how a segment's bytes
     * are consumed, for example READ_ARRAY for readUnsignedByte and SKIP for trim.
     */
    public static final BoundedPool READ_ARRAY = new BoundedPool(22);
    public static final BoundedPool SKIP = new BoundedPool(23);
    public static final CodecHelper WRITE_BYTES = new CodecHelper(24);
    public static final BoundedPool WRITE_BYTE_BUFFER = new BoundedPool(27);
    public static final BoundedPool WRITE_TO_STREAM = new BoundedPool(28);

    public final ArrayDeque buffers;

    /**
     * Sum of readable bytes over all segments in buffers; add, drain, slice and reset each adjust
     * it.
     */
    public int byteCount;

    /**
     * Set by finish(); while it is true, consumed segments are kept for reset() instead of being
     * closed.
     */
    public boolean marked;

    // Buffers already read since the mark, kept so reset() can restore them.
    public ArrayDeque markedBuffers;

    /**
     * The argument is only the starting capacity of the segment queue.
     */
    public CompositeBuffer(int initialBuffers) {
        this.buffers = new ArrayDeque(initialBuffers);
    }

    @Override
    public int readUnsignedByte() {
        // Reads through READ_ARRAY with a starting index of 0; the result is the value the
        // operation returns through drainTo.
        return transfer(READ_ARRAY, 1, null, 0);
    }

    @Override
    public boolean isSupported() {
        // True only when every segment reports support; an empty composite returns true.
        Iterator it = this.buffers.iterator();
        while (it.hasNext()) {
            if (!((ByteRope) it.next()).isSupported()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void close() {
        // Closes the live segments first and then the kept marked ones; any throwable from a
        // segment is rethrown unchanged through sneakyThrow.
        try {
            while (!this.buffers.isEmpty()) {
                ((ByteRope) this.buffers.remove()).close();
            }
            ArrayDeque arrayDeque = this.markedBuffers;
            if (arrayDeque != null) {
                while (!arrayDeque.isEmpty()) {
                    ((ByteRope) this.markedBuffers.remove()).close();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public int readableBytes() {
        return this.byteCount;
    }

    @Override
    public void writeTo(OutputStream out, int length) throws IOException {
        // Calls drainTo directly rather than transfer, so an IOException from the stream reaches
        // the caller instead of being wrapped.
        drainTo(WRITE_TO_STREAM, length, out, 0);
    }

    @Override
    public void readInto(ByteBuffer buf) {
        // Consumes exactly as many bytes as the buffer has room left for.
        int remaining = buf.remaining();
        transfer(WRITE_BYTE_BUFFER, remaining, buf, 0);
    }

    @Override
    public void readBytes(byte[] destination, int offset, int length) {
        transfer(WRITE_BYTES, length, destination, offset);
    }

    @Override
    public ByteRope readSlice(int length) {
        try {
            // A zero or negative length returns the shared empty buffer and leaves byteCount
            // unchanged.
            if (length <= 0) {
                return EmptyBuffer.INSTANCE;
            }
            checkLength(length);
            // The whole slice length is taken off byteCount up front, before any segment is moved.
            this.byteCount -= length;
            ByteRope result = null;
            CompositeBuffer compBuffer = null;
            do {
                ByteRope buffer = (ByteRope) this.buffers.peek();
                int buffSize = buffer.readableBytes();
                ByteRope slice;
                // The head holds more than is still needed, so only part of it is sliced and the
                // loop ends.
                if (buffSize > length) {
                    slice = buffer.readSlice(length);
                    length = 0;
                } else {
                    // While marked, the fully used head is sliced but kept in markedBuffers so
                    // reset() can rewind it, and the new head gets finish() so the mark covers it
                    // as well.
                    if (this.marked) {
                        slice = buffer.readSlice(buffSize);
                        if (this.marked) {
                            this.markedBuffers.add((ByteRope) this.buffers.remove());
                            ByteRope next = (ByteRope) this.buffers.peek();
                            if (next != null) {
                                next.finish();
                            }
                        } else {
                            ((ByteRope) this.buffers.remove()).close();
                        }
                    } else {
                        // With no mark, the whole head segment becomes the piece itself, with no
                        // bytes copied.
                        slice = (ByteRope) this.buffers.poll();
                    }
                    length -= buffSize;
                }
                // One piece is returned as is; from the second piece on, the pieces are wrapped in
                // a new composite. Example: readSlice(10) over segments of 4, 4 and 4 returns the
                // first 4; after the second is polled, 2 bytes remain with one segment left, so
                // capacity is min(1 + 2, 16) = 3, and the third piece is a 2-byte slice.
                if (result == null) {
                    result = slice;
                } else {
                    if (compBuffer == null) {
                        compBuffer = new CompositeBuffer(length != 0 ? Math.min(this.buffers.size() + 2, 16) : 2);
                        compBuffer.addBuffer(result);
                        result = compBuffer;
                    }
                    compBuffer.addBuffer(slice);
                }
            } while (length > 0);
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * A composite argument is flattened: its segments move over one by one, its count is added
     * here and zeroed there, and it is then closed with no segments left.
     */
    public void addBuffer(ByteRope buffer) {
        // Decided before adding: if marked and empty, the segment that becomes head must be
        // finished so the mark starts at its current position.
        boolean shouldFinishHead = this.marked && this.buffers.isEmpty();
        if (buffer instanceof CompositeBuffer) {
            CompositeBuffer other = (CompositeBuffer) buffer;
            while (!other.buffers.isEmpty()) {
                this.buffers.add((ByteRope) other.buffers.remove());
            }
            this.byteCount += other.byteCount;
            other.byteCount = 0;
            other.close();
        } else {
            this.buffers.add(buffer);
            this.byteCount += buffer.readableBytes();
        }
        if (shouldFinishHead) {
            ((ByteRope) this.buffers.peek()).finish();
        }
    }

    @Override
    public void reset() {
        // Without an earlier finish() this throws InvalidMarkException.
        if (this.marked) {
            ByteRope head = (ByteRope) this.buffers.peek();
            if (head != null) {
                int oldBytes = head.readableBytes();
                head.reset();
                // byteCount grows by however much the head rewound, e.g. 3 readable before and 10
                // after adds 7.
                this.byteCount += head.readableBytes() - oldBytes;
            }
            while (true) {
                // Taking from the back and adding at the front restores the order: kept [A, B]
                // gives B then A in front, leaving A, B, head.
                ByteRope next = (ByteRope) this.markedBuffers.pollLast();
                if (next == null) {
                    break;
                }
                next.reset();
                this.buffers.addFirst(next);
                this.byteCount += next.readableBytes();
            }
        } else {
            throw new InvalidMarkException();
        }
    }

    @Override
    public void finish() {
        try {
            // Created on first use with room for up to 16 segments.
            if (this.markedBuffers == null) {
                this.markedBuffers = new ArrayDeque(Math.min(this.buffers.size(), 16));
            }
            // Segments kept for an earlier mark are closed, since a new mark means reset() can no
            // longer go back to them.
            while (!this.markedBuffers.isEmpty()) {
                ((ByteRope) this.markedBuffers.remove()).close();
            }
            this.marked = true;
            ByteRope head = (ByteRope) this.buffers.peek();
            if (head != null) {
                head.finish();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void trim(int length) {
        transfer(SKIP, length, null, 0);
    }

    public CompositeBuffer() {
        this.buffers = new ArrayDeque();
    }

    /**
     * Turns an IOException from drainTo into an AssertionError so callers need no throws clause.
     */
    public final int transfer(ReadOperation processor, int numToOperateOn, Object arg1, int arg2) {
        AssertionError assertionError;
        try {
            return drainTo(processor, numToOperateOn, arg1, arg2);
        } catch (IOException e) {
            assertionError = new AssertionError(e);
            throw assertionError;
        }
    }

    public int drainTo(ProtoReader processor, int count, Object obj, int index) throws IOException {
        checkLength(count);
        // A head segment already empty before this read is removed first, kept for reset() if
        // marked and closed otherwise.
        if (!this.buffers.isEmpty() && ((ByteRope) this.buffers.peek()).readableBytes() == 0) {
            if (this.marked) {
                this.markedBuffers.add((ByteRope) this.buffers.remove());
                ByteRope next = (ByteRope) this.buffers.peek();
                if (next != null) {
                    next.finish();
                }
            } else {
                ((ByteRope) this.buffers.remove()).close();
            }
        }
        int count2 = count;
        while (count2 > 0 && !this.buffers.isEmpty()) {
            ByteRope buffer = (ByteRope) this.buffers.peek();
            // Each step takes at most what the head still holds, so a read of 10 over segments of
            // 4, 4 and 4 drains 4, 4 and then 2.
            int bytesToDrain = Math.min(count2, buffer.readableBytes());
            // The operation returns its next index, which is passed to the following step so a
            // destination offset keeps advancing across segments.
            int index2 = processor.read(buffer, bytesToDrain, obj, index);
            count2 -= bytesToDrain;
            this.byteCount -= bytesToDrain;
            index = index2;
            if (((ByteRope) this.buffers.peek()).readableBytes() == 0) {
                if (this.marked) {
                    this.markedBuffers.add((ByteRope) this.buffers.remove());
                    ByteRope next2 = (ByteRope) this.buffers.peek();
                    if (next2 != null) {
                        next2.finish();
                    }
                } else {
                    ((ByteRope) this.buffers.remove()).close();
                }
            }
        }
        // Running out of segments before count bytes were handled ends in an AssertionError.
        if (count2 <= 0) {
            return index;
        }
        throw new AssertionError("Failed executing read operation");
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

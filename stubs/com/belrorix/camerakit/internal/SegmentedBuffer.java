// Stands for the SDK's minified byte buffer of its I/O layer: bytes held in a ring of fixed-size segments, written at the tail and read from the head.
package com.belrorix.camerakit.internal;

import java.io.EOFException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class SegmentedBuffer {
    /** First segment of the ring, or null when the buffer holds nothing. */
    public BufferSegment head;
    /** Bytes held. */
    public long size;

    /** The tail segment, with room for at least minimumCapacity more bytes. */
    public BufferSegment writableSegment(int minimumCapacity) {
        if (minimumCapacity < 1 || minimumCapacity > BufferSegment.SIZE) {
            throw new IllegalArgumentException("unexpected capacity");
        }
        if (this.head == null) {
            BufferSegment segment = nr0.a();
            segment.next = segment;
            segment.prev = segment;
            this.head = segment;
            return segment;
        }
        BufferSegment tail = this.head.prev;
        if (tail.limit + minimumCapacity > BufferSegment.SIZE) {
            tail = tail.push(nr0.a());
        }
        return tail;
    }

    /** Moves byteCount bytes from the head of source to the tail of this buffer. */
    public void write(long byteCount, SegmentedBuffer source) {
        if (source == this) {
            throw new IllegalArgumentException("source == this");
        }
        checkOffsetAndCount(source.size, 0L, byteCount);
        // The stub copies the requested bytes into this buffer's tail, one source segment at a
        // time, and then consumes them from source; the library buffer it imitates instead moves
        // whole segments from one buffer to the other, or splits a segment, and copies only what
        // it cannot move.
        while (byteCount > 0L) {
            BufferSegment segment = source.head;
            int count = (int) Math.min(byteCount, (long) (segment.limit - segment.pos));
            write(segment.data, segment.pos, count);
            source.consume(segment, count);
            byteCount -= count;
        }
    }

    public SegmentedBuffer write(byte[] source, int offset, int byteCount) {
        checkOffsetAndCount(source.length, offset, byteCount);
        int end = offset + byteCount;
        while (offset < end) {
            BufferSegment tail = writableSegment(1);
            int count = Math.min(end - offset, BufferSegment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, count);
            offset += count;
            tail.limit += count;
        }
        this.size += byteCount;
        return this;
    }

    /** Takes every remaining byte of source; returns how many. */
    public int write(ByteBuffer source) {
        int byteCount = source.remaining();
        int remaining = byteCount;
        while (remaining > 0) {
            BufferSegment tail = writableSegment(1);
            int count = Math.min(remaining, BufferSegment.SIZE - tail.limit);
            source.get(tail.data, tail.limit, count);
            remaining -= count;
            tail.limit += count;
        }
        this.size += byteCount;
        return byteCount;
    }

    public SegmentedBuffer writeByte(int value) {
        BufferSegment tail = writableSegment(1);
        tail.data[tail.limit++] = (byte) value;
        this.size += 1L;
        return this;
    }

    /** Two bytes, high byte first. */
    public SegmentedBuffer writeShort(int value) {
        BufferSegment tail = writableSegment(2);
        tail.data[tail.limit++] = (byte) ((value >>> 8) & 0xff);
        tail.data[tail.limit++] = (byte) (value & 0xff);
        this.size += 2L;
        return this;
    }

    /** The UTF-8 bytes of string's characters from beginIndex up to endIndex. */
    public SegmentedBuffer writeUtf8(int beginIndex, int endIndex, String string) {
        if (beginIndex < 0 || endIndex < beginIndex || endIndex > string.length()) {
            throw new IllegalArgumentException("beginIndex=" + beginIndex + " endIndex=" + endIndex
                    + " length=" + string.length());
        }
        byte[] bytes = string.substring(beginIndex, endIndex).getBytes(StandardCharsets.UTF_8);
        return write(bytes, 0, bytes.length);
    }

    public byte[] readByteArray(long byteCount) {
        if (byteCount < 0L || byteCount > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("byteCount: " + byteCount);
        }
        if (this.size < byteCount) {
            throw SegmentedBuffer.<RuntimeException>sneakyThrow(new EOFException());
        }
        byte[] result = new byte[(int) byteCount];
        int offset = 0;
        while (offset < result.length) {
            BufferSegment segment = this.head;
            int count = Math.min(result.length - offset, segment.limit - segment.pos);
            System.arraycopy(segment.data, segment.pos, result, offset, count);
            offset += count;
            consume(segment, count);
        }
        return result;
    }

    public String readString(long byteCount, Charset charset) {
        return new String(readByteArray(byteCount), charset);
    }

    /** Drops byteCount bytes from the head. */
    public void skip(long byteCount) {
        while (byteCount > 0L) {
            BufferSegment segment = this.head;
            if (segment == null) {
                throw SegmentedBuffer.<RuntimeException>sneakyThrow(new EOFException());
            }
            int count = (int) Math.min(byteCount, (long) (segment.limit - segment.pos));
            consume(segment, count);
            byteCount -= count;
        }
    }

    public boolean exhausted() {
        return this.size == 0L;
    }

    /** The byte at index pos, without reading it. */
    public byte getByte(long pos) {
        checkOffsetAndCount(this.size, pos, 1L);
        BufferSegment segment = this.head;
        while (true) {
            int count = segment.limit - segment.pos;
            if (pos < count) {
                return segment.data[segment.pos + (int) pos];
            }
            pos -= count;
            segment = segment.next;
        }
    }

    /** Bytes in full segments, the ones a sink can take without waiting for more. */
    public long completeSegmentByteCount() {
        long result = this.size;
        if (result == 0L) {
            return 0L;
        }
        BufferSegment tail = this.head.prev;
        // The stub has no shared segments, so a partly filled tail is always left out of the
        // count; the library buffer it imitates leaves such a tail out only when it owns that
        // segment.
        if (tail.limit < BufferSegment.SIZE) {
            result -= tail.limit - tail.pos;
        }
        return result;
    }

    private void consume(BufferSegment segment, int count) {
        segment.pos += count;
        this.size -= count;
        if (segment.pos == segment.limit) {
            this.head = segment.pop();
            nr0.b(segment);
        }
    }

    private static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }
}

// Stands for the SDK's minified I/O segment: one fixed-size block of a byte buffer's ring of blocks.
package com.belrorix.camerakit.internal;

public final class BufferSegment {
    /** Bytes per segment. */
    public static final int SIZE = 8192;

    public final byte[] data;
    /** First readable byte. */
    public int pos;
    /** First writable byte. */
    public int limit;
    public BufferSegment next;
    public BufferSegment prev;

    public BufferSegment() {
        this.data = new byte[SIZE];
    }

    /** Unlinks this segment from its ring and returns the one after it, or null when it was alone. */
    public BufferSegment pop() {
        BufferSegment result = this.next != this ? this.next : null;
        this.prev.next = this.next;
        this.next.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    /** Links segment right after this one and returns it. */
    public BufferSegment push(BufferSegment segment) {
        segment.prev = this;
        segment.next = this.next;
        this.next.prev = segment;
        this.next = segment;
        return segment;
    }
}

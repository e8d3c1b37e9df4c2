// Stands for the SDK's minified segment pool: keeps a few emptied I/O segments for reuse.
package com.belrorix.camerakit.internal;

public final class nr0 {
    /** At most this many bytes of segments are kept. */
    public static final long MAX_SIZE = 64 * 1024;

    private static BufferSegment free;
    private static long byteCount;

    private nr0() {
    }

    /** A cleared segment, from the pool when one is kept. */
    public static synchronized BufferSegment a() {
        BufferSegment segment = free;
        if (segment == null) {
            return new BufferSegment();
        }
        free = segment.next;
        segment.next = null;
        byteCount -= BufferSegment.SIZE;
        return segment;
    }

    /** Gives an unlinked segment back to the pool. */
    public static synchronized void b(BufferSegment segment) {
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (byteCount + BufferSegment.SIZE > MAX_SIZE) {
            return;
        }
        byteCount += BufferSegment.SIZE;
        segment.next = free;
        segment.pos = 0;
        segment.limit = 0;
        free = segment;
    }
}

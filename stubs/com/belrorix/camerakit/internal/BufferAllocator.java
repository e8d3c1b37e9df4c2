// The SDK's media player buffer allocator: hands out buffer segments of one size (64 KiB by default).
package com.belrorix.camerakit.internal;

public final class BufferAllocator {
    public static final int SEGMENT_SIZE = 64 * 1024;

    public final int segmentSize;

    public BufferAllocator() {
        this.segmentSize = SEGMENT_SIZE;
    }

    public byte[] allocate() {
        return new byte[segmentSize];
    }
}

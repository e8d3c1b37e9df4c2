/*
 * Mutable parsing state with no methods: pending chunks, a pending buffer, an 8-byte scratch
 * array, header position and remaining bytes.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayDeque;

public final class FrameParser {
    public long bytesRemaining;
    public ProtoWriter currentTrack;
    public int headerLength;
    public int headerOffset;
    public final ArrayDeque pendingChunks = new ArrayDeque<>();
    public final InputStreamLike pendingBuffer = new InputStreamLike(0, false);
    public final byte[] scratchBuffer = new byte[8];
}

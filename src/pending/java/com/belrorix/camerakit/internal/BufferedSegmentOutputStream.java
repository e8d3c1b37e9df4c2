/*
 * Output stream that appends bytes to a growing list of SlotState segments, each with its own
 * SegmentedBuffer. In each segment, index holds the room left and count holds the bytes written.
 * The first write creates a segment sized to that request. When the current segment fills, a new
 * one is added with room for the larger of the bytes left and twice the full segment's count. The
 * segments list keeps every segment in write order.
 */
package com.belrorix.camerakit.internal;

import java.io.OutputStream;
import java.util.ArrayList;

public final class BufferedSegmentOutputStream extends OutputStream {
    public final BufferOwner owner;
    public final ArrayList segments;
    public SlotState currentSegment;

    public BufferedSegmentOutputStream(BufferOwner bufferOwner) {
        this.segments = new ArrayList<SlotState>();
        this.owner = bufferOwner;
    }

    @Override
    public final void write(int oneByte) {
        final SlotState slotState = currentSegment;
        // Falls back to the array write when there is no segment or the current one has no room,
        // so segments are created in one place only.
        if (slotState == null || slotState.index <= 0) {
            write(new byte[]{(byte) oneByte}, 0, 1);
        } else {
            slotState.source.writeByte((byte) oneByte);
            slotState.index = slotState.index - 1;
            slotState.count = slotState.count + 1;
        }
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) {
        final SegmentAllocator pool = owner.allocator;
        if (currentSegment == null) {
            // throws if no allocator is set
            pool.getClass();
            // segment size is clamped to 4 KiB..1 MiB
            int size = Math.min(1048576, Math.max(4096, length));
            currentSegment = new SlotState(new SegmentedBuffer(), size);
            segments.add(currentSegment);
        }
        // Copies until the request is used up, splitting one write across several segments when it
        // exceeds the room left.
        while (length > 0) {
            // index is the room left, so a result of zero means the current segment is full.
            int nextSize = Math.min(length, currentSegment.index);
            if (nextSize == 0) {
                // For example, with 10 bytes left after a full 4096-byte segment, this gives
                // max(10, 8192) = 8192.
                nextSize = Math.max(length, 2 * currentSegment.count);
                pool.getClass();
                int size = Math.min(1048576, Math.max(4096, nextSize));
                currentSegment = new SlotState(new SegmentedBuffer(), size);
                segments.add(currentSegment);
            } else {
                final SlotState segment = currentSegment;
                segment.source.write(bytes, offset, nextSize);
                segment.index -= nextSize;
                segment.count += nextSize;
                offset += nextSize;
                length -= nextSize;
            }
        }
    }
}

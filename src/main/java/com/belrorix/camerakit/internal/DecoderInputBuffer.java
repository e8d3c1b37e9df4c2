package com.belrorix.camerakit.internal;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Holds input for a decoder.
 */
public class DecoderInputBuffer extends LoadBalancer {

    static {
        ModuleRegistry.registerModule("goog.exo.decoder");
    }

    /**
     * The buffer replacement mode.
     */
    public final int bufferMode;

    public final crypto.CryptoInfo cryptoInfo = new crypto.CryptoInfo();

    /**
     * The buffer's data, or {@code null} if no data has been set.
     */
    public ByteBuffer data;

    public long timeUs;

    public boolean decodeOnly;

    public ByteBuffer supplementalData;

    /**
     * Creates a new instance with the given buffer replacement mode.
     *
     * @param bufferReplacementMode The buffer replacement mode.
     */
    public DecoderInputBuffer(int bufferReplacementMode) {
        super(2, (byte) 0);
        // Mode 1 grows with heap buffers and mode 2 with direct buffers. Any other mode throws
        // whenever more space is needed.
        this.bufferMode = bufferReplacementMode;
    }

    /**
     * Resets the flags, clears both buffers and sets {@link #decodeOnly} to false.
     */
    @Override
    public void clear2() {
        flags = 0;
        if (data != null) {
            ((Buffer) data).clear();
        }
        if (supplementalData != null) {
            ((Buffer) supplementalData).clear();
        }
        decodeOnly = false;
    }

    /**
     * Ensures room for length more bytes past the current position. Growing keeps bytes already
     * written and the byte order.
     */
    public final void ensureSpaceForWrite(int length) {
        ByteBuffer currentData = data;
        ByteBuffer newData;

        // With no buffer yet, allocates exactly length bytes. Any mode other than 1 or 2 throws,
        // reporting capacity 0.
        if (currentData == null) {
            if (bufferMode == 1) {
                newData = ByteBuffer.allocate(length);
            } else if (bufferMode == 2) {
                newData = ByteBuffer.allocateDirect(length);
            } else {
                int currentDataCapacity = currentData != null ? currentData.capacity() : 0;
                throw new InsufficientCapacityException(currentDataCapacity, length);
            }
            data = newData;
            return;
        }

        int currentDataCapacity = currentData.capacity();
        int currentDataPosition = currentData.position();
        // For example, position 100 and length 50 need capacity 150, so a 128-byte buffer is
        // replaced by a 150-byte one.
        int requiredCapacity = length + currentDataPosition;
        if (currentDataCapacity >= requiredCapacity) {
            // Existing buffer is large enough.
            data = currentData;
            return;
        }

        // We need to allocate a new buffer with the desired size.
        if (bufferMode == 1) {
            newData = ByteBuffer.allocate(requiredCapacity);
        } else if (bufferMode == 2) {
            newData = ByteBuffer.allocateDirect(requiredCapacity);
        } else {
            throw new InsufficientCapacityException(currentDataCapacity, requiredCapacity);
        }
        // Carried over because a new ByteBuffer starts big-endian.
        newData.order(currentData.order());
        // flip limits the copy to [0, position). After put, the new buffer's position equals the
        // old one, so writing resumes where it stopped.
        if (currentDataPosition > 0) {
            ((Buffer) currentData).flip();
            newData.put(currentData);
        }
        data = newData;
    }
}

package com.belrorix.camerakit.internal;

/**
 * One read step over a buffer of byte ropes: reads length bytes from the rope into dest at
 * offset, and returns the offset the next step starts at.
 */
public interface ByteWriter {
    int writeBytes(ByteRope rope, int length, Object dest, int offset);
}

// Stands for the camera SDK's byte-array range copy (length bytes from start).
package com.belrorix.camerakit.internal;

public interface ByteRangeCopier {
    byte[] copyRange(byte[] original, int start, int length);
}

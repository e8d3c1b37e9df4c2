// Stands for the camera SDK's circular queue of codec buffer indices (a codec callback's free input/output buffers); head 0, tail -1 and size 0 mark it empty.
package com.belrorix.camerakit.internal;

public final class WavHeader {
    public int head;
    public int tail = -1;
    public int size;
}

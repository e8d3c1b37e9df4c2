package com.belrorix.camerakit.internal;

/**
 * The HTTP/2 writer's header-compression writer: it writes into the frame buffer it is given.
 */
public final class HpackWriter {
    public final SegmentedBuffer out;

    public HpackWriter(SegmentedBuffer out) {
        this.out = out;
    }
}

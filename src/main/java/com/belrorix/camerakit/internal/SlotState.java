/*
 * Mutable position in a SegmentedBuffer; index is set at construction, count starts at 0, and both
 * fields may be updated later.
 */
package com.belrorix.camerakit.internal;

public final class SlotState {
    public int count;
    public final SegmentedBuffer source;
    public int index;

    public SlotState(SegmentedBuffer segmentedBuffer, int i) {
        this.source = segmentedBuffer;
        this.index = i;
    }
}

/*
 * Mutable per-slot record: fixed capacity, closed and finished flags, and one pending SlotEntry.
 */
package com.belrorix.camerakit.internal;

public final class SlotState2 {

    public final int capacity;

    public boolean isClosed;

    public boolean isFinished;

    public SlotEntry pendingTask;

    public SlotState2(int capacity) {
        this.capacity = capacity;
    }
}

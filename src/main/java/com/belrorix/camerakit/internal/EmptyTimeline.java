/*
 * Timeline with zero windows and zero periods: both counts are 0, so no index is valid and every
 * index lookup throws IndexOutOfBoundsException.
 */
package com.belrorix.camerakit.internal;

/**
 * The timeline with no windows and no periods.
 */
public final class EmptyTimeline extends MediaTimeline {

    @Override
    public Object getUidOfPeriod(int i) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getWindowCount() {
        return 0;
    }

    @Override
    public TimelineWindow getWindow(int i, TimelineWindow window2, long j) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getPeriodCount() {
        return 0;
    }

    @Override
    public PeriodHolder getPeriod(int i, PeriodHolder periodHolder, boolean z) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getIndexOfPeriod(Object obj) {
        // -1 means the uid has no period here, and it is answered for every uid, null included.
        return -1;
    }
}

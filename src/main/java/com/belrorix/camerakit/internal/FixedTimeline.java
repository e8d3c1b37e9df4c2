// Stands for the camera SDK media player's single-period timeline: one window and one period of a fixed duration, for a source whose length is known.
package com.belrorix.camerakit.internal;

public final class FixedTimeline extends MediaTimeline {
    /** The uid of the only period. */
    public static final Object UID = new Object();

    public final long durationUs;
    public final boolean seekable;
    public final boolean live;
    public final SessionKey mediaItem;

    public FixedTimeline(long durationUs, boolean seekable, boolean live, SessionKey mediaItem) {
        this.durationUs = durationUs;
        this.seekable = seekable;
        this.live = live;
        this.mediaItem = mediaItem;
    }

    @Override
    public Object getUidOfPeriod(int i) {
        // Index 0 is the only period; any other index, including -1, throws.
        if (i != 0) {
            throw new IndexOutOfBoundsException();
        }
        return UID;
    }

    @Override
    public int getWindowCount() {
        return 1;
    }

    @Override
    public TimelineWindow getWindow(int i, TimelineWindow window, long defaultPositionProjectionUs) {
        if (i != 0) {
            throw new IndexOutOfBoundsException();
        }
        // Only these six fields are written; every other field of the reused window keeps what it
        // held before.
        window.uid = TimelineWindow.SINGLE_WINDOW_UID;
        window.isPlaceholder = false;
        window.defaultPositionUs = 0L;
        window.positionInFirstPeriodUs = 0L;
        window.firstPeriodIndex = 0;
        window.lastPeriodIndex = 0;
        return window;
    }

    @Override
    public int getPeriodCount() {
        return 1;
    }

    @Override
    public PeriodHolder getPeriod(int i, PeriodHolder period, boolean setIds) {
        if (i != 0) {
            throw new IndexOutOfBoundsException();
        }
        // The uid is filled only when setIds is true; otherwise it is set to null rather than left
        // over from an earlier call.
        period.uid = setIds ? UID : null;
        period.windowIndex = 0;
        // A timeline made with durationUs 5_000_000 reports a five-second period here.
        period.durationUs = this.durationUs;
        period.isPlaceholder = false;
        return period;
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return UID.equals(uid) ? 0 : -1;
    }
}

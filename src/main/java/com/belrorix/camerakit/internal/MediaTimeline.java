/*
 * Describes media as a sequence of windows, each spanning a run of periods. Subclasses supply the
 * counts and fill the caller's TimelineWindow and PeriodHolder objects, which are reused across
 * calls. On top of those fills the base class does three things: it steps between windows under
 * repeat modes 0, 1 and 2, moves from one period to the next across window edges, and turns a
 * position in a window into a period uid plus an offset in that period. Equality and hashing
 * compare contents window by window and period by period.
 */
package com.belrorix.camerakit.internal;

import android.util.Pair;

public abstract class MediaTimeline {
    public static final EmptyTimeline EMPTY = new EmptyTimeline();

    public abstract Object getUidOfPeriod(int i);

    public abstract int getWindowCount();

    public abstract TimelineWindow getWindow(int i, TimelineWindow window2, long j);

    public abstract int getPeriodCount();

    public abstract PeriodHolder getPeriod(int i, PeriodHolder periodHolder, boolean z);

    public abstract int getIndexOfPeriod(Object obj);

    /**
     * Mode 0 stops after the last window, mode 1 stays on the same window, and mode 2 wraps to the
     * first. With 3 windows at index 2, mode 0 gives -1 and mode 2 gives 0. Any other mode throws.
     */
    public int getNextWindowIndex(int currentWindowIndex, int repeatMode, boolean shuffleEnabled) {
        switch (repeatMode) {
            case 0:
                if (currentWindowIndex == getLastWindowIndex(shuffleEnabled)) {
                    return -1;
                }
                return currentWindowIndex + 1;
            case 1:
                return currentWindowIndex;
            case 2:
                if (currentWindowIndex == getLastWindowIndex(shuffleEnabled)) {
                    return getFirstWindowIndex(shuffleEnabled);
                }
                return currentWindowIndex + 1;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Mirrors getNextWindowIndex, but asks for the first and last indexes with the flag false.
     * From index 0 of 3 windows, mode 0 gives -1 and mode 2 gives 2.
     */
    public int getPreviousWindowIndex(int currentWindowIndex, int repeatMode) {
        switch (repeatMode) {
            case 0:
                if (currentWindowIndex == getFirstWindowIndex(false)) {
                    return -1;
                }
                return currentWindowIndex + -1;
            case 1:
                return currentWindowIndex;
            case 2:
                if (currentWindowIndex == getFirstWindowIndex(false)) {
                    return getLastWindowIndex(false);
                }
                return currentWindowIndex - 1;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * While i is not the last period of its window, the result is simply i + 1. From a window's
     * last period it moves to the next window chosen by the repeat mode and returns that window's
     * first period, or -1 when there is none. Both holders are overwritten.
     */
    public final int getNextPeriodIndex(int i, PeriodHolder period, TimelineWindow window, int repeatMode, boolean shuffleModeEnabled) {
        int j2 = getPeriod(i, period, false).windowSequenceNumber;
        if (getWindow(j2, window, 0L).lastPeriodIndex == i) {
            int a = getNextWindowIndex(j2, repeatMode, shuffleModeEnabled);
            return a == -1 ? -1 : getWindow(a, window, 0L).firstPeriodIndex;
        }
        return i + 1;
    }

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    /**
     * The flag is not read here, so the base order runs from 0 to count - 1, and both methods give
     * -1 for an empty timeline.
     */
    public int getFirstWindowIndex(boolean z) {
        return isEmpty() ? -1 : 0;
    }

    public int getLastWindowIndex(boolean z) {
        return isEmpty() ? -1 : getWindowCount() - 1;
    }

    public PeriodHolder getPeriodByUid(Object obj, PeriodHolder period) {
        return getPeriod(getIndexOfPeriod(obj), period, true);
    }

    public final Pair getPeriodPosition(TimelineWindow window, PeriodHolder period, int windowIndex, long windowPositionUs) {
        return getPeriodPositionUs(window, period, windowIndex, windowPositionUs, 0L);
    }

    public final Pair getPeriodPositionUs(TimelineWindow window2, PeriodHolder periodHolder, int windowIndex, long windowPositionUs, long defaultPositionProjectionUs) {
        int windowCount = getWindowCount();

        if (windowIndex < 0 || windowIndex >= windowCount) {
            throw new IndexOutOfBoundsException();
        }
        getWindow(windowIndex, window2, defaultPositionProjectionUs);

        // When the caller passes this sentinel, the window's default position is used instead.
        if (windowPositionUs == -9223372036854775807L) {
            if (window2 == null) {
                throw null;
            }
            windowPositionUs = window2.defaultPositionUs;
        }
        int periodIndex = window2.firstPeriodIndex;
        getPeriod(periodIndex, periodHolder, false);
        // The first period starts positionInFirstPeriodUs before the window; each later one where the one before it ends.
        long periodPositionInWindowUs = -window2.positionInFirstPeriodUs;

        // Walks forward from the window's first period until the next period would start after the
        // wanted position. Example: positionInFirstPeriodUs 100, period durations 500 and 400,
        // window position 700. The walk starts at -100, and the second period starts at 400, which
        // is not past 700, so the index moves to it and the loop ends at lastPeriodIndex. The
        // result is that period's uid with offset 300.
        while (periodIndex < window2.lastPeriodIndex) {
            if (periodHolder == null) {
                throw null;
            }
            if (periodPositionInWindowUs == windowPositionUs) {
                break;
            }
            int nextPeriodIndex = periodIndex + 1;
            long nextPeriodPositionInWindowUs = periodPositionInWindowUs + periodHolder.durationUs;

            getPeriod(nextPeriodIndex, periodHolder, false);
            if (nextPeriodPositionInWindowUs > windowPositionUs) {
                break;
            } else {
                periodIndex = nextPeriodIndex;
                periodPositionInWindowUs = nextPeriodPositionInWindowUs;
            }
        }
        // Fetched again with the flag true before uid is read, since the fetches in the loop pass
        // false.
        getPeriod(periodIndex, periodHolder, true);


        if (periodHolder == null) {
            throw null;
        }
        windowPositionUs -= periodPositionInWindowUs;
        long durationUs = periodHolder.durationUs;
        // The offset is kept below the period's duration unless that duration is the sentinel. It
        // is then raised to at least 0, so a position before the first period's start gives 0.
        if (durationUs != -9223372036854775807L) {
            windowPositionUs = Math.min(windowPositionUs, durationUs - 1);
        }
        windowPositionUs = Math.max(0L, windowPositionUs);
        Object uid = periodHolder.uid;
        if (uid == null) {
            throw null;
        }

        return Pair.create(uid, windowPositionUs);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaTimeline)) {
            return false;
        }
        MediaTimeline timeline2 = (MediaTimeline) obj;
        // Counts are checked first so both element loops can index the two timelines with the same
        // bounds.
        if (timeline2.getWindowCount() != getWindowCount() || timeline2.getPeriodCount() != getPeriodCount()) {
            return false;
        }
        TimelineWindow window2 = new TimelineWindow();
        PeriodHolder periodHolder = new PeriodHolder();
        TimelineWindow window22 = new TimelineWindow();
        PeriodHolder periodHolder2 = new PeriodHolder();
        for (int i = 0; i < getWindowCount(); i++) {
            if (!getWindow(i, window2, 0L).equals(timeline2.getWindow(i, window22, 0L))) {
                return false;
            }
        }
        for (int i2 = 0; i2 < getPeriodCount(); i2++) {
            if (!getPeriod(i2, periodHolder, true).equals(timeline2.getPeriod(i2, periodHolder2, true))) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        TimelineWindow window2 = new TimelineWindow();
        PeriodHolder periodHolder = new PeriodHolder();
        // Seeds with 217 plus the window count, then folds in each window hash, the period count
        // and each period hash, multiplying by 31 at each step.
        int windowCount2 = getWindowCount() + 217;

        for (int i = 0; i < getWindowCount(); i++) {
            windowCount2 = (windowCount2 * 31) + getWindow(i, window2, 0L).hashCode();
        }
        int periodCount = (windowCount2 * 31) + getPeriodCount();

        for (int i2 = 0; i2 < getPeriodCount(); i2++) {
            periodCount = (periodCount * 31) + getPeriod(i2, periodHolder, true).hashCode();
        }
        return periodCount;
    }

}

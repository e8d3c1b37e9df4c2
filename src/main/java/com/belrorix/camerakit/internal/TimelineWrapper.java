/*
 * Wraps a delegate timeline and changes its behaviour by mode. Mode 0 wraps window navigation
 * around both ends of the timeline. Mode 1 marks each returned period and window as a placeholder.
 * In every other mode, each call goes unchanged to the superclass.
 */
package com.belrorix.camerakit.internal;

public final class TimelineWrapper extends ForwardingTimeline {

    public final int mode;

    public TimelineWrapper(MediaTimeline timeline, int mode) {
        super(timeline);
        this.mode = mode;
    }

    @Override
    public int getNextWindowIndex(int windowIndex,
                                  int repeatMode,
                                  boolean shuffleModeEnabled) {
        switch (mode) {
            case 0:
                // When the delegate answers -1 for the next window, the first window index for the
                // same shuffle flag is returned instead, so stepping forward past the end restarts
                // at the beginning.
                int nextIndex = delegate.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
                if ((nextIndex == -1)) {
                    return delegate.getFirstWindowIndex(shuffleModeEnabled);
                } else {
                    return nextIndex;
                }
            default:
                return super.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
        }
    }

    @Override
    public PeriodHolder getPeriod(int periodIndex, PeriodHolder period, boolean setIds) {
        switch (mode) {
            case 1:
                delegate.getPeriod(periodIndex, period, setIds);
                // The flag is set after the delegate has filled the holder, so the returned object
                // carries it.
                period.isPlaceholder = true;
                return period;
            default:
                return super.getPeriod(periodIndex, period, setIds);
        }
    }

    @Override
    public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectUs) {
        switch (mode) {
            case 1:
                super.getWindow(windowIndex, window, defaultPositionProjectUs);
                window.isPlaceholder = true;
                return window;
            default:
                return super.getWindow(windowIndex, window, defaultPositionProjectUs);
        }
    }

    @Override
    public int getPreviousWindowIndex(int windowIndex, int repeatMode) {
        switch (mode) {
            case 0:
                int previousIndex = delegate.getPreviousWindowIndex(windowIndex, repeatMode);
                if ((previousIndex == -1)) {
                    // This method has no shuffle argument, so wrapping to the last window always
                    // asks for the unshuffled order.
                    return delegate.getLastWindowIndex(false);
                } else {
                    return previousIndex;
                }
            default:
                return super.getPreviousWindowIndex(windowIndex, repeatMode);
        }
    }
}

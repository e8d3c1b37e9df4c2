/*
 * Base for MediaTimeline wrappers that answer every query by calling the same method on delegate
 * with the arguments unchanged. The four methods for window count, period count and first and last
 * window index are final, so subclasses cannot change them. The other six can be overridden to
 * adjust windows, periods or navigation while the rest pass straight through.
 */
package com.belrorix.camerakit.internal;

public abstract class ForwardingTimeline extends MediaTimeline {

    /**
     * Set once in the constructor; every answer comes from it, so it must be non-null before the
     * first query.
     */
    public final MediaTimeline delegate;

    public ForwardingTimeline(MediaTimeline delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int getWindowCount() {
        return this.delegate.getWindowCount();
    }

    @Override
    public int getNextWindowIndex(int index, int mode, boolean flag) {
        return this.delegate.getNextWindowIndex(index, mode, flag);
    }

    @Override
    public int getIndexOfPeriod(Object object) {
        return this.delegate.getIndexOfPeriod(object);
    }

    @Override
    public final int getFirstWindowIndex(boolean flag) {
        return this.delegate.getFirstWindowIndex(flag);
    }

    @Override
    public PeriodHolder getPeriod(int index, PeriodHolder period, boolean flag) {
        return this.delegate.getPeriod(index, period, flag);
    }

    @Override
    public TimelineWindow getWindow(int index, TimelineWindow window, long value) {
        return this.delegate.getWindow(index, window, value);
    }

    @Override
    public Object getUidOfPeriod(int index) {
        return this.delegate.getUidOfPeriod(index);
    }

    @Override
    public final int getPeriodCount() {
        return this.delegate.getPeriodCount();
    }

    @Override
    public int getPreviousWindowIndex(int index, int mode) {
        return this.delegate.getPreviousWindowIndex(index, mode);
    }

    @Override
    public final int getLastWindowIndex(boolean flag) {
        return this.delegate.getLastWindowIndex(flag);
    }
}

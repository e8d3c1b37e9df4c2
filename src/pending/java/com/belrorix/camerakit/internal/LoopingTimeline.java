/*
 * Timeline that repeats one wrapped timeline loopCount times as consecutive children, all backed
 * by the same wrapped object; each child's uid is its Integer index. Index mapping is plain
 * arithmetic: with 3 periods per loop, period 7 belongs to child 2, whose first period is 6.
 */
package com.belrorix.camerakit.internal;

public final class LoopingTimeline extends ConcatenatedTimeline {
    public final int loopCount;
    public final int periodCount;
    public final MediaTimeline wrapped;
    public final int windowCount;

    public LoopingTimeline(MediaTimeline wrapped, int loopCount) {
        super(new IndexRange(loopCount));
        this.wrapped = wrapped;
        this.periodCount = wrapped.getPeriodCount();
        this.windowCount = wrapped.getWindowCount();
        this.loopCount = loopCount;
        int i = this.periodCount;
        // Rejects totals that overflow int: with 3 periods per loop, any loopCount above 715827882
        // throws, since 3 times 715827882 is 2147483646.
        if (i > 0 && loopCount > Integer.MAX_VALUE / i) {
            throw new IllegalStateException("LoopingMediaSource contains too many periods");
        }
    }

    @Override
    public final int getPeriodCount() {
        return this.periodCount * this.loopCount;
    }

    @Override
    public final int getWindowCount() {
        return this.windowCount * this.loopCount;
    }

    @Override
    public final int getChildIndexByPeriodIndex(int i) {
        return i / this.periodCount;
    }

    @Override
    public final int getChildIndexByUid(Object obj) {
        // Non-Integer uids, which getUidOfChild never produces, give -1.
        if (obj instanceof Integer) {
            return (Integer) obj;
        }
        return -1;
    }

    @Override
    public final int getChildIndexByWindowIndex(int i) {
        return i / this.windowCount;
    }

    @Override
    public final Object getUidOfChild(int i) {
        return i;
    }

    @Override
    public final int getFirstPeriodIndexByChildIndex(int i) {
        return i * this.periodCount;
    }

    @Override
    public final int getFirstWindowIndexByChildIndex(int i) {
        return i * this.windowCount;
    }

    @Override
    public final MediaTimeline getTimelineByChildIndex(int i) {
        return this.wrapped;
    }
}

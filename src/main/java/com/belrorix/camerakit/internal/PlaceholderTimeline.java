/*
 * Wraps a MediaTimeline and hides two ids: the period uid equal to periodId is reported as the
 * shared PLACEHOLDER_UID, and the window uid equal to windowId as
 * TimelineWindow.SINGLE_WINDOW_UID. getIndexOfPeriod maps the placeholder back to periodId, so
 * uids handed out here still find their period in the delegate.
 */
package com.belrorix.camerakit.internal;

public final class PlaceholderTimeline extends ForwardingTimeline {

    public static final Object PLACEHOLDER_UID = new Object();

    public final Object windowId;
    public final Object periodId;

    public PlaceholderTimeline(MediaTimeline timeline, Object placeholderUid, Object actualUid) {
        super(timeline);
        this.windowId = placeholderUid;
        this.periodId = actualUid;
    }

    @Override
    public PeriodHolder getPeriod(int i, PeriodHolder periodHolder, boolean setIds) {
        delegate.getPeriod(i, periodHolder, setIds);
        // The uid is only swapped when setIds is true.
        if (Util.areEqual(periodHolder.uid, periodId) && setIds) {
            periodHolder.uid = PLACEHOLDER_UID;
        }
        return periodHolder;
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        // With a null periodId the placeholder is passed to the delegate unchanged.
        if (PLACEHOLDER_UID.equals(uid) && periodId != null) {
            uid = periodId;
        }
        return delegate.getIndexOfPeriod(uid);
    }

    @Override
    public Object getUidOfPeriod(int i) {
        Object underlyingPeriod = delegate.getUidOfPeriod(i);
        return Util.areEqual(underlyingPeriod, periodId) ? PLACEHOLDER_UID : underlyingPeriod;
    }

    @Override
    public TimelineWindow getWindow(int i, TimelineWindow window, long positionUs) {
        delegate.getWindow(i, window, positionUs);
        if (Util.areEqual(window.uid, this.windowId)) {
            window.uid = TimelineWindow.SINGLE_WINDOW_UID;
        }
        return window;
    }
}

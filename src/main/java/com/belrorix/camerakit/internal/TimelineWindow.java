package com.belrorix.camerakit.internal;

import java.util.Objects;

/**
 * One window of a MediaTimeline: its uid, the periods it spans and its positions. A timeline fills a
 * TimelineWindow in getWindow.
 */
public final class TimelineWindow {
    /** The uid of the only window of a single-window timeline. */
    public static final Object SINGLE_WINDOW_UID = new Object();
    public static final Object placeholderUid = SINGLE_WINDOW_UID;

    public Object uid = SINGLE_WINDOW_UID;
    public boolean isPlaceholder;
    public long defaultPositionUs;
    public long positionInFirstPeriodUs;
    public int firstPeriodIndex;
    public int lastPeriodIndex;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimelineWindow)) {
            return false;
        }
        TimelineWindow other = (TimelineWindow) obj;
        return Objects.equals(uid, other.uid) && isPlaceholder == other.isPlaceholder
                && defaultPositionUs == other.defaultPositionUs
                && positionInFirstPeriodUs == other.positionInFirstPeriodUs
                && firstPeriodIndex == other.firstPeriodIndex && lastPeriodIndex == other.lastPeriodIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid, isPlaceholder, defaultPositionUs, positionInFirstPeriodUs, firstPeriodIndex, lastPeriodIndex);
    }
}

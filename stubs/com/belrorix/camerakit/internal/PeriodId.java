// Stands for the SDK media player's period id: which period of the timeline (by uid) a media period plays, in which window sequence, and whether it is an ad.
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class PeriodId {
    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final long windowSequenceNumber;

    public PeriodId(Object periodUid) {
        this(periodUid, -1, -1, -1L);
    }

    private PeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    public PeriodId withPeriodUid(Object newPeriodUid) {
        if (Objects.equals(periodUid, newPeriodUid)) {
            return this;
        }
        return new PeriodId(newPeriodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeriodId)) {
            return false;
        }
        PeriodId other = (PeriodId) obj;
        return Objects.equals(periodUid, other.periodUid)
                && adGroupIndex == other.adGroupIndex
                && adIndexInAdGroup == other.adIndexInAdGroup
                && windowSequenceNumber == other.windowSequenceNumber;
    }

    @Override
    public int hashCode() {
        int result = 527 + Objects.hashCode(periodUid);
        result = result * 31 + adGroupIndex;
        result = result * 31 + adIndexInAdGroup;
        return result * 31 + (int) windowSequenceNumber;
    }
}

/*
 * Immutable pair of capture frame rate and SVC temporal layer count, with value equality over both
 * fields and a parcel form written as a float followed by an int.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcel;

public final class CaptureParams implements ParcelableConsumer {

    public final float captureFrameRate;
    public final int svcTemporalLayerCount;

    public CaptureParams(int svcTemporalLayerCount, float captureFrameRate) {
        this.captureFrameRate = captureFrameRate;
        this.svcTemporalLayerCount = svcTemporalLayerCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so an object of any other type is never equal.
        if (obj == null || CaptureParams.class != obj.getClass()) {
            return false;
        }
        // The float is compared with ==, not Float.compare.
        if (!(this.captureFrameRate == ((CaptureParams) obj).captureFrameRate && this.svcTemporalLayerCount == ((CaptureParams) obj).svcTemporalLayerCount)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Seeds 17 * 31 = 527 into the usual 31-multiplier hash: with a float hash h and 2 layers
        // the result is (h + 527) * 31 + 2.
        return ((Float.valueOf(this.captureFrameRate).hashCode() + 527) * 31) + this.svcTemporalLayerCount;
    }

    @Override
    public String toString() {
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.svcTemporalLayerCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order is the wire format; whatever reads this parcel must read the float first and
        // then the int.
        dest.writeFloat(this.captureFrameRate);
        dest.writeInt(this.svcTemporalLayerCount);
    }

    @Override
    public void attach(AttachTarget host) {
    }
}

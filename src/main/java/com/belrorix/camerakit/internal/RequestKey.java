/*
 * Immutable key made of a label, two TrackFormat values and two indices, compared on all five
 * fields.
 */
package com.belrorix.camerakit.internal;

import android.text.TextUtils;

public final class RequestKey {
    public final String label;
    public final int startIndex;
    public final int endIndex;
    public final TrackFormat primaryValue;
    public final TrackFormat secondaryValue;

    public RequestKey(String str, TrackFormat trackFormat, TrackFormat trackFormat2, int i, int i2) {
        // At most one of the two indices may be non-zero: (3, 0) and (0, 0) pass, while (3, 2)
        // throws.
        if (i != 0 && i2 != 0) {
            throw new IllegalArgumentException();
        }
        // TextUtils.isEmpty rejects both a null label and an empty one.
        if (!TextUtils.isEmpty(str)) {
            this.label = str;
            // getClass() throws NullPointerException for a null TrackFormat before it is stored.
            trackFormat.getClass();
            this.primaryValue = trackFormat;
            trackFormat2.getClass();
            this.secondaryValue = trackFormat2;
            this.startIndex = i;
            this.endIndex = i2;
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RequestKey.class != obj.getClass()) {
            return false;
        }
        RequestKey requestKey = (RequestKey) obj;
        return this.startIndex == requestKey.startIndex && this.endIndex == requestKey.endIndex && this.label.equals(requestKey.label) && this.primaryValue.equals(requestKey.primaryValue) && this.secondaryValue.equals(requestKey.secondaryValue);
    }

    @Override
    public final int hashCode() {
        // ((startIndex + 527) * 31 + endIndex) * 31 goes with the label into
        // ErrorReporter2.combineHash. That result plus primaryValue's hash is multiplied by 31,
        // and then secondaryValue's hash is added. With both indices at 0, the first step gives
        // 527 * 31 * 31 = 506447.
        return this.secondaryValue.hashCode() + ((this.primaryValue.hashCode() + ErrorReporter2.combineHash((((this.startIndex + 527) * 31) + this.endIndex) * 31, this.label)) * 31);
    }
}

package com.google.android.gms.internal.measurement;

/**
 * Base of the lens requests that a LensSubscriber takes: AvailableGroups (every lens of some
 * groups) and LensByIdAndGroup (one lens of one group).
 */
public abstract class y3_2 {

    /** A text size of value in the unit type (the unit in the high bits, the float bits low); app.viewmodels.LayoutUtilsKt. */
    public static long J(long type, float value) {
        return type | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }
}

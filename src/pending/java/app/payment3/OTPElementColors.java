/*
 * Immutable set of five colour values, each held as a long. equals compares every field with
 * q2.s_2.c, hashCode folds all five longs with multiplier 31, and toString renders each through
 * q2.s_2.i. A new field must be added to all three methods to keep them consistent.
 */
package app.payment3;

import app.viewmodels.LayoutUtilsKt;
import app.camera2.ArrayTools;
import com.belrorix.camerakit.internal.qq1;

public final class OTPElementColors {
    public final long selectedBorder;
    public final long placeholder;
    public final long background;
    public final long selectedBackground;
    public final long unselectedBorder;

    public OTPElementColors(long selectedBorder, long placeholder, long background, long selectedBackground, long unselectedBorder) {
        this.selectedBorder = selectedBorder;
        this.placeholder = placeholder;
        this.background = background;
        this.selectedBackground = selectedBackground;
        this.unselectedBorder = unselectedBorder;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OTPElementColors)) return false;
        OTPElementColors other = (OTPElementColors) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!q2.s_2.c(selectedBorder, other.selectedBorder)) return false;
        if (!q2.s_2.c(placeholder, other.placeholder)) return false;
        if (!q2.s_2.c(background, other.background)) return false;
        if (!q2.s_2.c(selectedBackground, other.selectedBackground)) return false;
        if (!q2.s_2.c(unselectedBorder, other.unselectedBorder)) return false;
        return true;
    }

    public final int hashCode() {
        int hashSeed = q2.s_2.l;
        // Starts from ct.v_2.a of selectedBorder times 31, then LayoutUtilsKt.hashLong folds in
        // placeholder, background and selectedBackground with factor 31 each; the hash of
        // unselectedBorder is added last without a multiplier.
        int hash = LayoutUtilsKt.hashLong(LayoutUtilsKt.hashLong(LayoutUtilsKt.hashLong(ct.v_2.a(selectedBorder) * 31, placeholder, 31), background, 31), selectedBackground, 31);
        return ct.v_2.a(unselectedBorder) + hash;
    }

    public final String toString() {
        String selectedBorder = q2.s_2.i(this.selectedBorder);
        String placeholder = q2.s_2.i(this.placeholder);
        String background = q2.s_2.i(this.background);
        String selectedBackground = q2.s_2.i(this.selectedBackground);
        String unselectedBorder = q2.s_2.i(this.unselectedBorder);
        // The text is built in three stages: the opening labels with the first two values, then
        // background through the last label, then unselectedBorder and the closing parenthesis.
        StringBuilder builder = ArrayTools.newBuilder("OTPElementColors(selectedBorder=", selectedBorder, ", placeholder=", placeholder, ", background=");
        LayoutUtilsKt.appendStrings(builder, background, ", selectedBackground=", selectedBackground, ", unselectedBorder=");
        return qq1.k(builder, unselectedBorder, ")");
    }
}

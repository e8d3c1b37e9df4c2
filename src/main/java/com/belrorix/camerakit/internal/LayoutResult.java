/*
 * Value object pairing a set of screen zones with an input size and a preview size. equals,
 * hashCode and toString all use exactly these three fields.
 */
package com.belrorix.camerakit.internal;

import java.util.Set;

public final class LayoutResult {
    public final Size inputSize;
    public final Set screenZones;
    public final Size previewSize;

    /**
     * All three arguments must be non-null. The set is stored as passed, so later changes to it
     * alter equality and hash.
     */
    public LayoutResult(Set screenZones, Size inputSize, Size previewSize) {
        Preconditions.checkNotNullParameter(screenZones, "screenZones");
        Preconditions.checkNotNullParameter(inputSize, "inputSize");
        Preconditions.checkNotNullParameter(previewSize, "previewSize");
        this.screenZones = screenZones;
        this.inputSize = inputSize;
        this.previewSize = previewSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutResult)) {
            return false;
        }
        LayoutResult layoutResult = (LayoutResult) obj;
        if (!Preconditions.areEqual(this.screenZones, layoutResult.screenZones) || !Preconditions.areEqual(this.inputSize, layoutResult.inputSize) || !Preconditions.areEqual(this.previewSize, layoutResult.previewSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines zones, input and preview in that order with multiplier 31; for example, hashes
        // 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        return this.previewSize.hashCode() + ((this.inputSize.hashCode() + (this.screenZones.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The text begins with "Result(" rather than the class name.
        StringBuilder sb = new StringBuilder("Result(screenZones=");
        sb.append(this.screenZones);
        sb.append(", inputSize=");
        sb.append(this.inputSize);
        sb.append(", previewSize=");
        sb.append(this.previewSize);
        sb.append(')');
        return sb.toString();
    }
}

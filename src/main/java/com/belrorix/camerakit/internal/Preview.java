/*
 * Holds a camera facing value with an input size and a preview size. It exposes them through the
 * TimeRangeProvider accessors and gives value equality, hashing and a readable string.
 */
package com.belrorix.camerakit.internal;

import enumhelpers.EnumOrdinals;

public final class Preview extends TimeRangeProvider {
    public final int cameraFacing;
    public final Size inputSize;
    public final Size previewSize;

    /**
     * Only cameraFacing and previewSize are checked; inputSize may be null, which both equals and
     * hashCode handle.
     */
    public Preview(int i, Size size2, Size size22) {
        super();
        Checks.checkNotNull(i, "cameraFacing");
        Checks.checkNotNull(size22, "previewSize");
        this.cameraFacing = i;
        this.inputSize = size2;
        this.previewSize = size22;
    }

    @Override
    public final int getCameraFacing() {
        return this.cameraFacing;
    }

    /**
     * getStart reports the input size, and getEnd reports the preview size.
     */
    @Override
    public final Size getStart() {
        return this.inputSize;
    }

    @Override
    public final Size getEnd() {
        return this.previewSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Preview) {
                Preview preview = (Preview) obj;
                return this.cameraFacing == preview.cameraFacing && Checks.areEqual(this.inputSize, preview.inputSize) && Checks.areEqual(this.previewSize, preview.previewSize);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the facing's ordinal and the two sizes with the multiply-by-31 scheme; a null
        // inputSize adds 0.
        return (((EnumOrdinals.ordinal(this.cameraFacing) * 31) + (this.inputSize == null ? 0 : this.inputSize.hashCode())) * 31) + this.previewSize.hashCode();
    }

    @Override
    public final String toString() {
        return "Preview(cameraFacing=" + CameraFacings.toName(this.cameraFacing) + ", inputSize=" + this.inputSize + ", previewSize=" + this.previewSize + ')';
    }
}

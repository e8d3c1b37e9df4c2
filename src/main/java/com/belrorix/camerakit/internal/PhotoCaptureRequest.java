/*
 * Value object holding a camera facing, an optional input size and a required preview size. These
 * are exposed through TimeRangeProvider as getCameraFacing, getStart and getEnd, with value-based
 * equals, hashCode and toString.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class PhotoCaptureRequest extends TimeRangeProvider {
    public final int cameraFacing;
    public final Size inputSize;
    public final Size previewSize;

    public PhotoCaptureRequest(int i, Size size2, Size size22) {
        super();
        Checks.checkNotNull(i, "cameraFacing");
        // Only the preview size is null-checked. inputSize may be null, and hashCode and toString
        // allow for that.
        Checks.checkNotNullParameter(size22, "previewSize");
        this.cameraFacing = i;
        this.inputSize = size2;
        this.previewSize = size22;
    }

    @Override
    public final int getCameraFacing() {
        return this.cameraFacing;
    }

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
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoCaptureRequest)) {
            return false;
        }
        PhotoCaptureRequest photoCaptureRequest = (PhotoCaptureRequest) obj;
        // Two requests are equal when facing and both sizes match.
        return this.cameraFacing == photoCaptureRequest.cameraFacing && Checks.areEqual(this.inputSize, photoCaptureRequest.inputSize) && Checks.areEqual(this.previewSize, photoCaptureRequest.previewSize);
    }

    @Override
    public final int hashCode() {
        // Computed as (inputHash + ordinal * 31) * 31 + previewHash, where a null input size
        // counts as 0. For example, with a null input, ordinal 2 and a preview hash of 5, the
        // result is (0 + 62) * 31 + 5 = 1927.
        return ((((this.inputSize == null ? 0 : this.inputSize.hashCode()) + (FieldNumbers.ordinalOf(this.cameraFacing) * 31)) * 31) + this.previewSize.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder baseBuilder = new StringBuilder("PhotoCapture(cameraFacing=");
        // Prints the facing through CameraFacings.getName rather than as its raw int.
        baseBuilder.append(CameraFacings.getName(this.cameraFacing));
        baseBuilder.append(", inputSize=");
        baseBuilder.append(this.inputSize);
        baseBuilder.append(", previewSize=");
        baseBuilder.append(this.previewSize);
        baseBuilder.append(')');
        return baseBuilder.toString();
    }
}

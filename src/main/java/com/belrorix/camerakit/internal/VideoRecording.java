/*
 * Describes a video recording by an int camera facing, an optional input size and a required
 * preview size. The two sizes are exposed as the start and end of a time-range provider. equals,
 * hashCode and toString cover all three values, and hashCode allows a null input size.
 */
package com.belrorix.camerakit.internal;

import enums.EnumOrdinals;

public final class VideoRecording extends TimeRangeProvider {

    public final int cameraFacing;
    public final Size inputSize;
    public final Size previewSize;

    public VideoRecording(
            int cameraFacing, Size inputSize, Size previewSize) {
        super();
        Checks.checkNotNull(cameraFacing, "cameraFacing");
        // Only previewSize is null-checked; inputSize may be null.
        ParamChecks.checkNotNullParameter(previewSize, "previewSize");
        this.cameraFacing = cameraFacing;
        this.inputSize = inputSize;
        this.previewSize = previewSize;
    }

    @Override
    public final int getCameraFacing() {
        return this.cameraFacing;
    }

    @Override
    public final Size getStart() {
        // The start of the range is the input size and the end is the preview size.
        return this.inputSize;
    }

    @Override
    public final Size getEnd() {
        return this.previewSize;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VideoRecording) {
                VideoRecording that = (VideoRecording) other;
                // Sizes are compared with areEqual, so two null input sizes count as equal.
                if (this.cameraFacing == that.cameraFacing && ParamChecks.areEqual(this.inputSize, that.inputSize)
                        && ParamChecks.areEqual(this.previewSize, that.previewSize)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Starts from the facing's ordinal, not the raw int; for ordinal 1 and a null input size,
        // the hash is (1 * 31 + 0) * 31 plus the preview hash.
        int result = EnumOrdinals.ordinal(this.cameraFacing);
        result = result * 31 + (this.inputSize == null ? 0 : this.inputSize.hashCode());
        result = result * 31 + this.previewSize.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // The facing is printed as a name through CameraFacings.toName, not as the int.
        return "VideoRecording(cameraFacing=" + CameraFacings.toName(
                this.cameraFacing)
                + ", inputSize=" + this.inputSize + ", previewSize=" + this.previewSize + ')';
    }
}

/*
 * An immutable request to process one bitmap: input rotation, mirroring, timestamp, a crop
 * rectangle, output rotation and whether downscaling is allowed. The constructor rejects a null
 * bitmap and an empty crop, and equals, hashCode and toString each cover all seven fields.
 */
package com.belrorix.camerakit.internal;

import android.graphics.Bitmap;

public final class BitmapRequest {
    public final Bitmap bitmap;
    public final int rotationDegrees;
    public final boolean mirror;
    public final long timestampNanos;
    public final CropRect cropRect;
    public final int outputRotationDegrees;
    public final boolean allowDownscaling;

    public BitmapRequest(Bitmap bitmap, int rotationDegrees, boolean mirrorX, long timestampNs, CropRect crop, int outputRotationDegrees, boolean allowDownscaling) {
        RuntimeChecks.checkNotNull(bitmap, "bitmap");
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
        this.mirror = mirrorX;
        this.timestampNanos = timestampNs;
        this.cropRect = crop;
        this.outputRotationDegrees = outputRotationDegrees;
        this.allowDownscaling = allowDownscaling;
        // The check runs after every field is set. A crop of width 0 or of height -1 throws
        // IllegalArgumentException, and a null crop throws NullPointerException when crop.width is
        // read.
        if (crop.width > 0 && crop.height > 0) {
            return;
        }
        throw new IllegalArgumentException("cropRect should be non-empty.");
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BitmapRequest) {
                BitmapRequest other2 = (BitmapRequest) other;
                // The bitmap, both rotation fields, the mirror flag and the timestamp are checked
                // first; the crop rectangle goes through its own equals.
                if (!RuntimeChecks.areEqual(this.bitmap, other2.bitmap) || this.rotationDegrees != other2.rotationDegrees || this.mirror != other2.mirror || this.timestampNanos != other2.timestampNanos) {
                    return false;
                }
                boolean zAreEqual = this.cropRect.equals(other2.cropRect);
                boolean z = false;
                if (zAreEqual && this.outputRotationDegrees == other2.outputRotationDegrees && this.allowDownscaling == other2.allowDownscaling) {
                    z = true;
                }
                return z;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The fields are folded in the same order that equals compares them, multiplying by 31 at
        // each step; the timestamp is mixed in through RuntimeChecks.mixLongHash, which gets the
        // partial hash and 961.
        return ((((this.cropRect.hashCode() + RuntimeChecks.mixLongHash(((((this.bitmap.hashCode() * 31) + this.rotationDegrees) * 31) + (this.mirror ? 1 : 0)) * 31, this.timestampNanos, 961)) * 31) + this.outputRotationDegrees) * 31) + (this.allowDownscaling ? 1 : 0);
    }

    public String toString() {
        // The text is labelled WithBitmap( and always prints processingSize=null, since this class
        // has no such field.
        StringBuilder sb = new StringBuilder("WithBitmap(bitmap=");
        sb.append(this.bitmap);
        sb.append(", rotationDegrees=");
        sb.append(this.rotationDegrees);
        sb.append(", mirror=");
        sb.append(this.mirror);
        sb.append(", timestampNanos=");
        sb.append(this.timestampNanos);
        sb.append(", processingSize=");
        sb.append((Object) null);
        sb.append(", cropRect=");
        sb.append(this.cropRect);
        sb.append(", outputRotationDegrees=");
        sb.append(this.outputRotationDegrees);
        sb.append(", allowDownscaling=");
        // The last field and the closing parenthesis are passed to io.sentry.n3.H, and its result
        // is the returned string.
        return io.sentry.n3.H(sb, this.allowDownscaling, ')');
    }
}

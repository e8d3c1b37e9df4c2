/*
 * Wraps one Bitmap, checked by Intrinsics.G, as an ImageInput with value semantics. Two instances
 * are equal when Intrinsics.v accepts their bitmaps; hashCode and toString come from the bitmap.
 */
package com.belrorix.camerakit.internal;

import android.graphics.Bitmap;

public final class WithBitmap extends ImageInput {
    public final Bitmap bitmap;

    public WithBitmap(Bitmap bitmap) {
        Intrinsics.G(bitmap, "bitmap");
        this.bitmap = bitmap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WithBitmap)) {
            return false;
        }
        WithBitmap that = (WithBitmap) other;
        if (!Intrinsics.v(bitmap, that.bitmap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return bitmap.hashCode();
    }

    @Override
    public final String toString() {
        return "WithBitmap(bitmap=" + bitmap + ")";
    }
}

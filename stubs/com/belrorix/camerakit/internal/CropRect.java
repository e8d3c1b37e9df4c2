// The SDK's crop rectangle of a frame (left, top, right, bottom in pixels), a value class.
package com.belrorix.camerakit.internal;

public final class CropRect {
    /** The rectangle that stands for "no crop given". */
    public static final CropRect DEFAULT = new CropRect(0, 0, 0, 0);

    /** The same "no crop given" rectangle, under the name other callers use. */
    public static final CropRect EMPTY = DEFAULT;

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int width;
    public final int height;

    public CropRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.width = right - left;
        this.height = bottom - top;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CropRect)) {
            return false;
        }
        CropRect rect = (CropRect) other;
        return left == rect.left && top == rect.top && right == rect.right && bottom == rect.bottom;
    }

    @Override
    public int hashCode() {
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "CropRect(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
    }
}

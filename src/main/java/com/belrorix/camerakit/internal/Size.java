/*
 * Holds a fixed pixel width and height, and compares, hashes and prints them as a value pair.
 */
package com.belrorix.camerakit.internal;

/**
 * A width and a height in pixels; two sizes are equal when both are.
 */
public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Size)) {
            return false;
        }
        Size that = (Size) other;
        return width == that.width && height == that.height;
    }

    @Override
    public int hashCode() {
        // Mixes both fields in order, so Size(2, 3) hashes to 2*31+3 = 65 while Size(3, 2) gives
        // 95.
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return "Size(width=" + width + ", height=" + height + ")";
    }
}

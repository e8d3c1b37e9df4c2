/*
 * Immutable width, height and exact flag; the constructor takes width first, then height, then
 * exact.
 */
package com.belrorix.camerakit.internal;

public final class SizeInfo {
    public final int height;
    public final boolean exact;
    public final int width;

    public SizeInfo(int width, int height, boolean exact) {
        this.width = width;
        this.exact = exact;
        this.height = height;
    }
}

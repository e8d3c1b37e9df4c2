// Stands for the camera SDK's layout state of the preview surface: its size in pixels; EMPTY while the preview is hidden.
package com.belrorix.camerakit.internal;

public final class LayoutState {
    public static final LayoutState EMPTY = new LayoutState(0, 0);

    public final int width;
    public final int height;

    public LayoutState(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof LayoutState
                && width == ((LayoutState) other).width && height == ((LayoutState) other).height);
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return "LayoutState(width=" + width + ", height=" + height + ')';
    }
}

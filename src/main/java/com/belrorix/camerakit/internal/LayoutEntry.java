// Stands for the camera SDK's layout entry: one layout input placed in a preview of the given size (equal entries collapse in the result's set).
package com.belrorix.camerakit.internal;

public final class LayoutEntry {
    public final LayoutInput input;
    public final Size previewSize;

    public LayoutEntry(LayoutInput input, Size previewSize) {
        this.input = input;
        this.previewSize = previewSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutEntry)) {
            return false;
        }
        LayoutEntry other = (LayoutEntry) obj;
        return java.util.Objects.equals(input, other.input) && java.util.Objects.equals(previewSize, other.previewSize);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(input, previewSize);
    }

    @Override
    public String toString() {
        return "LayoutEntry(input=" + input + ", previewSize=" + previewSize + ')';
    }
}

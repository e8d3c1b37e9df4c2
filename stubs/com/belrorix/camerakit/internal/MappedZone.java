// Stands for the SDK's camera screen zone mapped to normalized device coordinates: its x and y, and whether the zone has any area.
package com.belrorix.camerakit.internal;

public final class MappedZone {
    public final float x;
    public final float y;
    public final boolean hasArea;

    public MappedZone(float x, float y, boolean hasArea) {
        this.x = x;
        this.y = y;
        this.hasArea = hasArea;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MappedZone)) {
            return false;
        }
        MappedZone other = (MappedZone) obj;
        return Float.compare(x, other.x) == 0 && Float.compare(y, other.y) == 0 && hasArea == other.hasArea;
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(x) * 31 + Float.hashCode(y)) * 31 + (hasArea ? 1 : 0);
    }

    @Override
    public String toString() {
        return "MappedZone(x=" + x + ", y=" + y + ", hasArea=" + hasArea + ')';
    }
}

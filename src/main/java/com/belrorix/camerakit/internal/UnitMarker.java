package com.belrorix.camerakit.internal;

/**
 * Marker type whose instances all compare equal and share one class-based hash, so any UnitMarker
 * matches INSTANCE.
 */
public final class UnitMarker extends MarkerBase {
    public static final UnitMarker INSTANCE = new UnitMarker();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof UnitMarker);
    }

    @Override
    public final int hashCode() {
        return UnitMarker.class.hashCode();
    }
}

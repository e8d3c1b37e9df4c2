package com.belrorix.camerakit.internal;

/**
 * Marker of lists whose elements may be changed.
 */
public interface ModifiableList {
}

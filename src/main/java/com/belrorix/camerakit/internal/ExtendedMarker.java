/*
 * Marker interface adding nothing beyond GroupRepositoryProvider.
 */
package com.belrorix.camerakit.internal;

public interface ExtendedMarker extends GroupRepositoryProvider {
}

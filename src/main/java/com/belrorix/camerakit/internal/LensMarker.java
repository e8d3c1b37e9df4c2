/*
 * Marker interface that extends Marker6 and declares nothing further.
 */
package com.belrorix.camerakit.internal;

public interface LensMarker extends Marker6 {
}

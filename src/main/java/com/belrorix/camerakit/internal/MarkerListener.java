/*
 * Marker interface that only extends Marker6 and declares nothing of its own.
 */
package com.belrorix.camerakit.internal;

public interface MarkerListener extends Marker6 {
}

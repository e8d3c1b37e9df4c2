/*
 * Listener type extending Marker6 that declares no methods of its own.
 */
package com.belrorix.camerakit.internal;

public interface LensEventListener extends Marker6 {
}

/*
 * Marker interface extending Marker6 that adds no methods.
 */
package com.belrorix.camerakit.internal;

public interface TypedObserver extends Marker6 {
}

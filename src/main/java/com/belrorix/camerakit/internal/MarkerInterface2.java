/*
 * Empty interface that declares no methods or constants.
 */
package com.belrorix.camerakit.internal;

public interface MarkerInterface2 {
}

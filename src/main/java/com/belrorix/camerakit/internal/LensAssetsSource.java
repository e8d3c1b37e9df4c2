/*
 * Single-method interface exposing an assets repository as an Observer.
 */
package com.belrorix.camerakit.internal;

public interface LensAssetsSource {
    Observer getAssetsRepository();
}

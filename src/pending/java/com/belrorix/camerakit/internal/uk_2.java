/*
 * Interface with one accessor, getVolume, returning a wv.
 */
package com.belrorix.camerakit.internal;

public interface uk_2 {

  wv getVolume();
}

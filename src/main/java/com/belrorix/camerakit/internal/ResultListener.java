/*
 * Single-method callback that takes a PlayerListener and a PlaybackResult.
 */
package com.belrorix.camerakit.internal;

public interface ResultListener {
   void onResult(PlayerListener listener, PlaybackResult result);
}

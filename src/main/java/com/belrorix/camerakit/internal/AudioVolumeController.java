/*
 * Wraps the system audio service and reports a stream's minimum volume, returning 0 below SDK 28,
 * where AudioManager has no getStreamMinVolume.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.media.AudioManager;

public final class AudioVolumeController {
  public final AudioManager audioManager;

  public AudioVolumeController(Context context) {
    Object systemService = context.getSystemService("audio");
    // A missing audio service stops construction rather than leaving audioManager null.
    if (systemService == null) {
      throw new IllegalStateException();
    } else {
      this.audioManager = (AudioManager) systemService;
    }
  }

  public final int getStreamMinVolume(int streamType) {
    return Build2.sdkInt >= 28 ? this.audioManager.getStreamMinVolume(streamType) : 0;
  }
}

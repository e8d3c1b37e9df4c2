/*
 * Mutable holder pairing a reusable MediaCodec.CryptoInfo with a sample's flags, mode, subsample
 * count and presentation time in microseconds.
 */
package com.belrorix.camerakit.internal;

import android.media.MediaCodec;

public final class CryptoInfoHolder {

  public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();

  public int flags;

  public int mode;

  public int numSubSamples;

  public long presentationTimeUs;
}

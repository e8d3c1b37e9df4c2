/*
 * Checked exception for a failed audio track write that keeps the track format and whether the
 * failure is recoverable.
 */
package com.belrorix.camerakit.internal;

public final class AudioWriteException
  extends Exception
{
  public final boolean isRecoverable;
  public final TrackFormat format;
  
  public AudioWriteException(int errorCode, TrackFormat format, boolean isRecoverable)
  {
    super(AbstractCollectionBase2.concat(errorCode, "AudioTrack write failed: "));
    this.isRecoverable = isRecoverable;
    this.format = format;
  }
}

/*
 * Wraps a ForwardingMediaPeriod and clips its positions at endUs, where Long.MIN_VALUE means no
 * end. Child sample streams are wrapped in ClippedSampleStream. prepare registers this object as
 * the source's callback, so source events are forwarded upward with this period as the argument.
 * Seek, track selection and discontinuity results are checked against the range 0 to endUs, and
 * out-of-range values throw IllegalStateException.
 */
package com.belrorix.camerakit.internal;

public final class ClippingMediaPeriod
  implements PlaybackPeriod, MediaPeriodCallback
{
  /**
   * Set only by prepare. The onPrepared and onContinueLoadingRequested forwards dereference it, so
   * they rely on prepare having run first.
   */
  public MediaPeriodCallback callback;
  /**
   * Long.MIN_VALUE means unclipped, and every check below treats it that way.
   */
  public long endUs;
  /**
   * Parallel to the sources array of the latest selectTracks. It starts empty, and an entry is
   * null where no stream is selected.
   */
  public ClippedSampleStream[] sampleStreams;
  /**
   * Starts at 0, so the first readDiscontinuity reports 0 unless the source has its own
   * discontinuity. The value -9223372036854775807L means nothing pending, and seeking or selecting
   * tracks sets it.
   */
  public long pendingResetUs;
  public final ForwardingMediaPeriod source;
  
  public ClippingMediaPeriod(ForwardingMediaPeriod source, long endUs)
  {
    this.source = source;
    this.sampleStreams = new ClippedSampleStream[0];
    this.pendingResetUs = 0L;
    this.endUs = endUs;
  }
  
  @Override
  public final long seekToUs(long positionUs)
  {
    // Seeking clears any pending reset and lets every clipped stream signal end of stream again.
    this.pendingResetUs = -9223372036854775807L;
    int count = this.sampleStreams.length;
    ClippedSampleStream stream;
    for (int i = 0; i < count; i++)
    {
      stream = this.sampleStreams[i];
      if (stream != null) {
        stream.sentEndOfStream = false;
      }
    }
    long seekUs = this.source.seekToUs(positionUs);
    // The source's result is accepted if it equals the request or lies between 0 and endUs. For
    // example, with endUs 5000000 a result of 6000000 throws.
    if (seekUs != positionUs) {
      if ((seekUs >= 0L) && ((this.endUs == Long.MIN_VALUE) || (seekUs <= this.endUs))) {
        return seekUs;
      }
    } else {
      return seekUs;
    }
    throw new IllegalStateException();
  }
  
  @Override
  public final TrackGroupList getTrackGroups()
  {
    return this.source.getTrackGroups();
  }
  
  @Override
  public final long getBufferedPositionUs()
  {
    // A buffered position at or past endUs is reported as Long.MIN_VALUE. For example, with endUs
    // 10000, a buffered position of 10000 returns MIN_VALUE.
    long bufferedPositionUs = this.source.getBufferedPositionUs();
    if (bufferedPositionUs != Long.MIN_VALUE) {
      long endUs = this.endUs;
      if (endUs == Long.MIN_VALUE || bufferedPositionUs < endUs) {
        return bufferedPositionUs;
      }
    }
    return Long.MIN_VALUE;
  }
  
  @Override
  public final void maybeThrowPrepareError()
  {
    this.source.maybeThrowPrepareError();
  }
  
  @Override
  public final long getNextLoadPositionUs()
  {
    long nextLoadPositionUs = this.source.getNextLoadPositionUs();
    // Uses the same clipping rule as getBufferedPositionUs.
    if (nextLoadPositionUs != Long.MIN_VALUE) {
      long endUs = this.endUs;
      if (endUs == Long.MIN_VALUE || nextLoadPositionUs < endUs) {
        return nextLoadPositionUs;
      }
    }
    return Long.MIN_VALUE;
  }
  
  @Override
  public final long readDiscontinuity()
  {
    // With a reset pending, the marker is cleared and this method recurses once to read the
    // source. The source's discontinuity wins, and the pending position is returned only when the
    // source reports none.
    long pendingResetUs = this.pendingResetUs;
    if (pendingResetUs != -9223372036854775807L) {
      this.pendingResetUs = -9223372036854775807L;
      long discontinuityUs = readDiscontinuity();
      if (discontinuityUs != -9223372036854775807L) {
        return discontinuityUs;
      }
      return pendingResetUs;
    }
    long discontinuityUs = this.source.readDiscontinuity();
    if (discontinuityUs == -9223372036854775807L) {
      return -9223372036854775807L;
    }
    // A source discontinuity must lie between 0 and endUs.
    if (discontinuityUs < 0L) {
      throw new IllegalStateException();
    }
    long endUs = this.endUs;
    if (endUs != Long.MIN_VALUE && discontinuityUs > endUs) {
      throw new IllegalStateException();
    }
    return discontinuityUs;
  }
  
  @Override
  public final void prepare(MediaPeriodCallback callback, long positionUs)
  {
    this.callback = callback;
    // Passes this rather than the caller's callback, so source events come back here before being
    // forwarded.
    this.source.prepare(this, positionUs);
  }
  
  @Override
  public final long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters)
  {
    // Position 0 is returned directly without asking the source.
    if (positionUs == 0L) {
      return 0L;
    }
    long toleranceBeforeUs = seekParameters.toleranceBeforeUs;
    long toleranceAfterUs = seekParameters.toleranceAfterUs;
    // The before tolerance may not reach below 0, and the after tolerance may not pass endUs. For
    // example, at position 2000 with endUs 3000 and both tolerances 5000, they become 2000 and
    // 1000. A new SeekParameters object is made only if something changed.
    long clampedBeforeUs = Math.max(0L, Math.min(toleranceBeforeUs, positionUs));
    long endUs = this.endUs;
    long clampedAfterUs = Math.max(0L, Math.min(toleranceAfterUs, endUs == Long.MIN_VALUE ? Long.MAX_VALUE : endUs - positionUs));
    SeekParameters adjusted = clampedBeforeUs != seekParameters.toleranceBeforeUs || clampedAfterUs != toleranceAfterUs ? new SeekParameters(clampedBeforeUs, clampedAfterUs) : seekParameters;
    return this.source.getAdjustedSeekPositionUs(positionUs, adjusted);
  }
  
  @Override
  public final void onContinueLoadingRequested(PlaybackPeriod period)
  {
    this.callback.onContinueLoadingRequested(this);
  }
  
  @Override
  public final void onPrepared(PlaybackPeriod period)
  {
    this.callback.onPrepared(this);
  }
  
  @Override
  public final long selectTracks(TrackSelection2[] selectors, boolean[] mayRetainStreamFlags, SampleStream[] sources, boolean[] streamResetFlags, long positionUs)
  {
    SampleStream childStream;
    int i = 0;
    // Each incoming entry must be a ClippedSampleStream or null, and its inner stream is what the
    // source sees.
    sampleStreams = new ClippedSampleStream[sources.length];
    SampleStream[] childStreams = new SampleStream[sources.length];
    for (int j = 0; j < sources.length; j++)
    {
      ClippedSampleStream stream = (ClippedSampleStream) sources[j];
      this.sampleStreams[j] = stream;
      childStreams[j] = (stream != null) ? stream.sampleStream : null;
    }
    long enablePositionUs = this.source.selectTracks(selectors, mayRetainStreamFlags, childStreams, streamResetFlags, positionUs);
    // Selecting tracks drops any pending reset, just as seeking does.
    this.pendingResetUs = -9223372036854775807L;
    // Uses the same range check as seekToUs.
    if (enablePositionUs != positionUs) {
      if (enablePositionUs < 0) {
        throw new IllegalStateException();
      }
      if (this.endUs != Long.MIN_VALUE && enablePositionUs > this.endUs) {
        throw new IllegalStateException();
      }
    }
    while (i < sources.length)
    {
      childStream = childStreams[i];
      if (childStream == null) {
        this.sampleStreams[i] = null;
      }
      else
      {
        ClippedSampleStream stream = this.sampleStreams[i];
        // A wrapper is reused only while it still wraps the same child. Otherwise a new one is
        // created, and the caller's array is updated in place with the wrappers.
        if ((stream == null) || (stream.sampleStream != childStream)) {
          sampleStreams[i] = new ClippedSampleStream(this, childStream);
        }
      }
      sources[i] = this.sampleStreams[i];
      i++;
    }
    return enablePositionUs;
  }
  
  @Override
  public final boolean continueLoading(long positionUs)
  {
    return this.source.continueLoading(positionUs);
  }
  
  @Override
  public final void discardBuffer(long positionUs)
  {
    this.source.discardBuffer(positionUs);
  }
  
  @Override
  public final boolean isLoading()
  {
    return this.source.isLoading();
  }
  
  @Override
  public final void reevaluateBuffer(long positionUs)
  {
    this.source.reevaluateBuffer(positionUs);
  }
}

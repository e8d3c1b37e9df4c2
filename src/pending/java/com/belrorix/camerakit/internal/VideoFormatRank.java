package com.belrorix.camerakit.internal;

/**
 * Ranks a video format for selection.
 */
public final class VideoFormatRank implements Comparable<VideoFormatRank> {

  /**
   * Whether the format values are within the maximum limits.
   */
  public final boolean withinLimits;
  /**
   * Whether the format values are not negative.
   */
  public final boolean nonNegative;
  /**
   * Whether the video format is supported by the renderer.
   */
  public final boolean rendererSupported;
  /**
   * The format bitrate.
   */
  public final int bitrate;
  /**
   * The total number of pixels, or -1 if the size is unknown.
   */
  public final int pixelCount;
  /**
   * Index of the format's containerMimeType in the preferred list, or Integer.MAX_VALUE.
   */
  public final int languageIndex;

  public VideoFormatRank(
      TrackFormat format, jx parameters, int supportFlags, boolean limits) {
    float frameRate = format.frameRate;
    int bitrate = format.effectiveBitrate;
    int width = format.width;
    int height = format.height;

    // -1 marks an unset value
    this.withinLimits =
        limits
            && (width == -1 || width <= Integer.MAX_VALUE)
            && (height == -1 || height <= Integer.MAX_VALUE)
            && (frameRate == -1.0F || frameRate <= Integer.MAX_VALUE)
            && (bitrate == -1 || bitrate <= Integer.MAX_VALUE);
    // Also requires limits, so nonNegative is false whenever limits is false.
    this.nonNegative = limits
        && (width == -1 || width >= 0)
        && (height == -1 || height >= 0)
        && (frameRate == -1.0F || frameRate >= 0)
        && (bitrate == -1 || bitrate >= 0);
    this.rendererSupported = TrackSelectionHelper.isSupportedFlags(supportFlags, false);
    this.bitrate = bitrate;
    // Product of the known sizes, for example 1920 x 1080 gives 2073600; -1 when either side is
    // unset.
    this.pixelCount =
        width != -1 && height != -1
            ? (width * height)
            : -1;
    // The first matching position wins; it stays Integer.MAX_VALUE when nothing matches or the
    // mime type is null.
    int index = Integer.MAX_VALUE;
    for (int i = 0; i < parameters.c.count; i++) {
      String mimeType = format.containerMimeType;
      if (mimeType != null && mimeType.equals(parameters.c.get(i))) {
        index = i;
        break;
      }
    }
    languageIndex = index;
  }

  @Override
  public int compareTo(VideoFormatRank mode) {
    // Formats that are within limits and supported use the regular order, others the reversed one.
    SortOrder compare =
        (this.withinLimits && this.rendererSupported)
            ? TrackSelectionHelper.AUDIO_ORDER
            : TrackSelectionHelper.AUDIO_ORDER.reverse();
    // Keys in priority order: renderer support, within limits, non-negative, list index, bitrate,
    // then pixel count and bitrate in the chosen order.
    return gh1.f(MediaUtils.compareBooleans(this.rendererSupported, (mode).rendererSupported))
        .compareBooleans(this.withinLimits, (mode).withinLimits)
        .compareBooleans(this.nonNegative, (mode).nonNegative)
        .compareWith(this.languageIndex, mode.languageIndex, vb_2.b)
        .compareWith(this.bitrate, mode.bitrate, TrackSelectionHelper.TEXT_ORDER)
        .compareWith(this.pixelCount, mode.pixelCount, compare)
        .compareWith(this.bitrate, mode.bitrate, compare)
        .getValue();
  }

}

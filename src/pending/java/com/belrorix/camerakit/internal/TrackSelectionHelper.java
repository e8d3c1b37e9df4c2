/*
 * Static helpers for choosing media tracks: support-flag tests, a language match score, and a
 * filter that keeps the tracks that can fill a viewport without using more pixels than needed. The
 * constructor sets up a track factory from the context and a codec helper, while the static
 * methods use no instance state.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class TrackSelectionHelper extends SelectorBase {
  public static final int[] EMPTY_INTS = new int[0];
  public static final ChainedComparator AUDIO_ORDER = new ComparatorWrapper(new SwitchComparator(1));
  public static final ChainedComparator TEXT_ORDER = new ComparatorWrapper(new SwitchComparator(2));
  public final AtomicReference selectorRef;
  public final CodecHelper tracksFactory;

  public TrackSelectionHelper(Context context) {
    super(1);
    this.selectorRef = new AtomicReference(new TrackFactory(new ContextParameters(context)));
    CodecHelper codecHelper = new CodecHelper(8);
    this.tracksFactory = codecHelper;

  }

  /**
   * windowIndex is read as support flags: its low three bits must equal 4, and it must share a bit
   * with allowExceedsCapabilities. A null renderedLanguage accepts any container type. Width,
   * height and frame rate pass when they are -1 or non-negative, and the bitrate must be known and
   * non-negative. E.g. flags 0x24 with mask 0x20 pass the first two tests.
   */
  public static boolean isFormatSupported(
      TrackFormat format,
      String renderedLanguage,
      int windowIndex,
      int allowExceedsCapabilities) {
    return isSupportedFlags(windowIndex, false)
        && (windowIndex & allowExceedsCapabilities) != 0
        && (renderedLanguage == null || Util.areEqual(format.containerMimeType, renderedLanguage))
        && (
            format.width == -1
                || (0 <= format.width && format.width <= Integer.MAX_VALUE))
        && (
            format.height == -1
                || (0 <= format.height && format.height <= Integer.MAX_VALUE))
        && (
            format.frameRate == -1.0f
                || (0.0f <= format.frameRate && format.frameRate <= 2.14748365E9f))
        && format.effectiveBitrate != -1
        && 0 <= format.effectiveBitrate && format.effectiveBitrate <= 0x7FFFFFFF;
  }

  public static int getFormatSupport(
      TrackFormat format, String preferredMimeType, boolean
      allowExceedsCapabilities) {
    // An exact, non-empty match against format.codecs scores 4, the highest.
    if (!TextUtils.isEmpty(preferredMimeType) && preferredMimeType.equals(format.codecs)) {
      return 4;
    }

    String adaptiveSupport = normalizeLanguage(preferredMimeType);
    String formatLanguage = normalizeLanguage(format.codecs);
    if (formatLanguage != null && adaptiveSupport != null) {
      // When one is a prefix of the other, e.g. "en" and "en-US", the score is 3. The same base
      // before the first hyphen, e.g. "en-GB" and "en-US", scores 2; otherwise 0.
      return (formatLanguage.startsWith(adaptiveSupport) || adaptiveSupport.startsWith(formatLanguage)) ? 3 :
          (formatLanguage.split("-", 2)[0].equals(adaptiveSupport.split("-", 2)[0]) ? 2 : 0);
    }
    // Reached when either side is missing: the score is 1 only if allowed and the format has none,
    // so a format language with no preference scores 0.
    return (allowExceedsCapabilities && formatLanguage == null) ? 1 : 0;
  }

  public static String normalizeLanguage(String language) {
    // Empty and "und" both count as no language.
    return (TextUtils.isEmpty(language) || TextUtils.equals(language, "und")) ? null : language;
  }

  public static boolean isSupportedFlags(int supportFlags, boolean allowToNextSiblingDrawComponent) {
    // Only the low three bits count: 4 always passes and 3 only with the second argument, so 0x0C
    // passes and 0x0B needs it.
    supportFlags &= 7;
    return supportFlags == 4 || (allowToNextSiblingDrawComponent && supportFlags == 3);
  }

  /**
   * Returns ascending indices into items; with an unbounded viewport all of them are kept.
   */
  public static ArrayList getCandidateTracks(ConfigArrayHolder configArrayHolder, int viewportWidth, int viewportHeight) {
    int numTracks = configArrayHolder.size;
    TrackFormat[] tracks = configArrayHolder.items;
    ArrayList adaptiveTracks = new ArrayList(numTracks);
    for (int i = 0; i < numTracks; i++) {
      adaptiveTracks.add(i);
    }

    if (viewportWidth == Integer.MAX_VALUE || viewportHeight == Integer.MAX_VALUE) {
      return adaptiveTracks;
    }

    int maxVideoPixelsToRetain = Integer.MAX_VALUE;
    for (int i = 0; i < numTracks; i++) {
      TrackFormat track = tracks[i];
      int width2 = track.width;
      int height2 = track.height;
      if (width2 > 0 && height2 > 0) {
        int displayHeight;
        int displayWidth;
        // The viewport is turned to the track's orientation before fitting.
        if ((width2 > height2) == (viewportWidth > viewportHeight)) {
          displayWidth = viewportWidth;
          displayHeight = viewportHeight;
        } else {
          displayWidth = viewportHeight;
          displayHeight = viewportWidth;
        }
        // Largest size with the track's aspect ratio that fits the viewport
        int w = height2 * displayWidth;
        int h = width2 * displayHeight;
        Point scaled;
        // Cross products pick the binding side, and the division rounds up. A 1920x1080 track in
        // 1280x720 gives 1382400 both ways, so the fitted size is 1280x720.
        if (h >= w) {
          int scaledHeight = (w + width2 - 1) / width2;
          scaled = new Point(displayWidth, scaledHeight);
        } else {
          int scaledWidth = (h + height2 - 1) / height2;
          scaled = new Point(scaledWidth, displayHeight);
        }
        int w2 = track.width;
        int h2 = track.height;
        int maxVideoPixelsToRetain2 = w2 * h2;
        // A track counts when each side is at least 98% of the fitted size, truncated. The
        // smallest such pixel count becomes the cap, 2073600 in the example.
        if (w2 >= (int) (0.98f * (float) scaled.x) && h2 >= (int) (0.98f * (float) scaled.y) && maxVideoPixelsToRetain2 < maxVideoPixelsToRetain) {
          maxVideoPixelsToRetain = maxVideoPixelsToRetain2;
        }
      }
    }
    int pixelCount;

    // If no track fills the viewport, nothing is removed.
    if (maxVideoPixelsToRetain != Integer.MAX_VALUE) {
      // Walks backwards so removals don't shift indices still to be visited; tracks of unknown
      // size or above the cap are dropped.
      for (int i = adaptiveTracks.size() - 1; i >= 0; i--) {
        int format = ((Integer) adaptiveTracks.get(i)).intValue();
        TrackFormat trackFormat = tracks[format];
        if (!(trackFormat.width == -1 || trackFormat.height == -1)) pixelCount = trackFormat.width * trackFormat.height;
        else pixelCount = -1;
        if (pixelCount == -1 || pixelCount > maxVideoPixelsToRetain) {
          adaptiveTracks.remove(i);
        }
      }
    }

    return adaptiveTracks;
  }
}

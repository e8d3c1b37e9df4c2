/*
 * Holds an immutable speed and pitch pair, both of which must be strictly positive. roundedSpeed
 * caches the speed scaled by 1000 and rounded; for example, a speed of 1.5 gives 1500. Equality
 * and hashing use only the exact float speed and pitch, not roundedSpeed.
 */
package com.belrorix.camerakit.internal;

import java.util.Locale;

public final class PlaybackParameters {
  public static final PlaybackParameters DEFAULT =
      new PlaybackParameters(1.0f, 1.0f);
  public final float speed;
  public final float pitch;
  public final int roundedSpeed;

  public PlaybackParameters(float speed, float pitch) {
    // The negated comparisons also reject NaN, because NaN > 0 is false.
    if (!(speed > 0.0f)) {
      throw new IllegalArgumentException();
    } else if (!(pitch > 0.0f)) {
      throw new IllegalArgumentException();
    } else {
      this.speed = speed;
      this.pitch = pitch;
      this.roundedSpeed = Math.round(speed * 1000.0f);
    }
  }

  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && PlaybackParameters.class == o.getClass()) {
      PlaybackParameters other = (PlaybackParameters) o;
      return this.speed == other.speed && this.pitch == other.pitch;
    } else {
      return false;
    }
  }

  public final int hashCode() {
    // 527 is 17 * 31, the usual seed; for example, for DEFAULT the result is (527 + bits(1.0f)) *
    // 31 + bits(1.0f).
    int result = 527 + Float.floatToRawIntBits(this.speed);
    result = result * 31 + Float.floatToRawIntBits(this.pitch);
    return result;
  }

  public final String toString() {
    int sdkInt = Util.SDK_INT;
    return String.format(
        Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", this.speed, this.pitch);
  }
}

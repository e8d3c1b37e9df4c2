/*
 * Maps each ImageType ordinal to a small case number for switch statements: WEBP to 1, WEBP_A to
 * 2, ANIMATED_WEBP to 3, and every other type to 0. Each assignment catches NoSuchFieldError,
 * which leaves that entry at 0 when the constant is absent.
 */
package app.image;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

public abstract class ImageTypeSwitchMap {
  public static final int[] $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType =
      new int[ImageType.values().length];

  static {
    try {
      $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageType.WEBP.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageType.WEBP_A.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageType.ANIMATED_WEBP.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
  }
}

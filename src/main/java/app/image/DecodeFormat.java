package app.image;

/** The preferred format for decoding images. */
public enum DecodeFormat {
  /** Prefer {@link android.graphics.Bitmap.Config#ARGB_8888}. */
  PREFER_ARGB_8888,
  /** Prefer {@link android.graphics.Bitmap.Config#RGB_565}. */
  PREFER_RGB_565;

  /**
   * Fallback format when none is requested; ARGB_8888 keeps an alpha channel, unlike RGB_565.
   */
  public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}

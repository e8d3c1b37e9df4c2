package lens.model;

import com.belrorix.camerakit.internal.qq1;

import j$.util.Objects;

/**
 * URI pointing to a WEBP image.
 */
public final class WebpImage extends ImageSource {

  /**
   * WEBP image URI source whose equality, hash and text all use its own uri4 field.
   */
  public final String uri4;

  public WebpImage(String uri) {
    // The same string is stored in the base uri and in uri4, and getUri returns uri4.
    super(uri);
    this.uri4 = uri;
  }

  @Override public final String getUri() {
    return this.uri4;
  }

  @Override public final boolean equals(Object o) {
    if (this == o)
      return true;
    Class cls = o != null ? o.getClass() : null;
    // Exact-class check, so a PngImage or DeepLink with the same URI is never equal.
    if (!WebpImage.class.equals(cls))
      return false;
    WebpImage other = (WebpImage) o;
    if (!Objects.equals(this.uri4, other.uri4))
      return false;
    return true;
  }

  @Override public final int hashCode() {
    // uri must be non-null for hashing.
    return this.uri4.hashCode();
  }

  @Override public final String toString() {
    return qq1.k(new StringBuilder("Webp(uri='"), this.uri4, "')");
  }

}

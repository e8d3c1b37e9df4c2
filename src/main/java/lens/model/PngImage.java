/*
 * PNG image URI source whose equality, hash and text all use its own uri3 field.
 */
package lens.model;

import com.belrorix.camerakit.internal.qq1;

import j$.util.Objects;

/**
 * URI pointing to a PNG image.
 */
public final class PngImage extends ImageSource {

  public final String uri3;

  public PngImage(String uri) {
    // The same string is stored in the base uri and in uri3, and getUri returns uri3.
    super(uri);
    this.uri3 = uri;
  }

  @Override public final String getUri() {
    return this.uri3;
  }

  @Override public final boolean equals(Object o) {
    if (this == o)
      return true;
    Class cls = o != null ? o.getClass() : null;
    // Exact-class check, so a WebpImage or DeepLink with the same URI is never equal.
    if (!PngImage.class.equals(cls))
      return false;
    PngImage other = (PngImage) o;
    if (!Objects.equals(this.uri3, other.uri3))
      return false;
    return true;
  }

  @Override public final int hashCode() {
    // uri must be non-null for hashing.
    return this.uri3.hashCode();
  }

  @Override public final String toString() {
    return qq1.k(new StringBuilder("Png(uri='"), this.uri3, "')");
  }

}

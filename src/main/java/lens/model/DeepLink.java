/*
 * Deep-link URI source whose equality, hash and text all use its own uri2 field.
 */
package lens.model;

import com.belrorix.camerakit.internal.qq1;

import j$.util.Objects;

/**
 * A deep link URI.
 */
public final class DeepLink extends UriSource {

  public final String uri2;

  public DeepLink(String uri) {
    // The same string is stored in the base uri and in uri2, and getUri returns uri2.
    super(uri);
    this.uri2 = uri;
  }

  @Override public final String getUri() {
    return this.uri2;
  }

  @Override public final boolean equals(Object o) {
    if (this == o)
      return true;
    Class cls = o != null ? o.getClass() : null;
    // Exact-class check, so a PngImage or WebpImage with the same URI is never equal.
    if (!DeepLink.class.equals(cls))
      return false;
    DeepLink other = (DeepLink) o;
    if (!Objects.equals(this.uri2, other.uri2))
      return false;
    return true;
  }

  @Override public final int hashCode() {
    // uri must be non-null for hashing.
    return this.uri2.hashCode();
  }

  @Override public final String toString() {
    return qq1.k(new StringBuilder("DeepLink(uri='"), this.uri2, "')");
  }

}

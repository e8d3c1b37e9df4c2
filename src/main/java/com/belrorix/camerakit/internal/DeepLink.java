/*
 * Value type around one URI string: equality, hashCode and the DeepLink(uri=...) text all depend
 * on that string alone, so two instances with one URI are interchangeable.
 */
package com.belrorix.camerakit.internal;

public final class DeepLink extends UriBase {

  public final String uri;

  public DeepLink(String uri) {
    va2.G(uri, "uri");
    this.uri = uri;
  }

  @Override
  public final String getUri() {
    return this.uri;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Other UriBase subclasses never compare equal to a DeepLink, even with the same URI.
    if (!(o instanceof DeepLink)
        || !va2.v(this.uri, ((DeepLink) o).uri)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return this.uri.hashCode();
  }

  @Override
  public final String toString() {
    return qq1.j(new StringBuilder("DeepLink(uri="), this.uri, ')');
  }
}

/*
 * URI source paired with a list of values, where equality, hash and text use only the list.
 */
package lens.model;

import java.util.ArrayList;

public final class WebpValues extends UriSource {

  public final ArrayList values;

  public WebpValues(String uri, ArrayList values) {
    super(uri);
    this.values = values;
  }

  @Override public final boolean equals(Object o) {
    if (this == o)
      return true;
    Class cls = o != null ? o.getClass() : null;
    if (!WebpValues.class.equals(cls))
      return false;
    WebpValues other = (WebpValues) o;
    // The uri is ignored, so two instances with different URIs but equal lists are equal; values
    // must be non-null.
    if (!this.values.equals(other.values))
      return false;
    return true;
  }

  @Override public final int hashCode() {
    return this.values.hashCode();
  }

  @Override public final String toString() {
    return "WebP(values='" + this.values + "')";
  }

}

/*
 * Base holding a URI string; subclasses may override getUri to return their own field.
 */
package lens.model;

public abstract class UriSource {

  public final String uri;

  public UriSource(String uri) {
    this.uri = uri;
  }

  public String getUri() {
    return this.uri;
  }

}

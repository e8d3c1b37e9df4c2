/*
 * Pairs the originating HttpRequest with a status code, headers and raw body, comparing the body
 * by content.
 */
package lens.model;

import j$.util.Objects;

import java.util.Arrays;
import java.util.Map;

public final class HttpResponse {

  public final HttpRequest request;

  public final int status;

  public final Map<String, String> headers;

  public final byte[] body;

  public HttpResponse(HttpRequest request, int status, Map<String, String> headers, byte[] body) {
    this.request = request;
    this.status = status;
    this.headers = headers;
    this.body = body;
  }

  @Override public final boolean equals(Object o) {
    if (this == o)
      return true;
    Class cls = o != null ? o.getClass() : null;
    if (!HttpResponse.class.equals(cls))
      return false;
    HttpResponse other = (HttpResponse) o;
    if (!Objects.equals(request, other.request))
      return false;
    if (status != other.status)
      return false;
    if (!Objects.equals(headers, other.headers))
      return false;
    if (!Arrays.equals(body, other.body))
      return false;
    return true;
  }

  @Override public final int hashCode() {
    // request and headers must be non-null here; for example request hash 1, status 200, empty
    // headers (0) and null body (0) give 231, then (0 + 7161) * 31 = 221991.
    int hash = this.request.hashCode();
    hash = status + hash * 31;
    hash = (this.headers.hashCode() + hash * 31) * 31;
    return Arrays.hashCode(this.body) + hash;
  }

  @Override
  public final String toString() {
    // The request is left out of the text, so two responses that print alike can still differ.
    return "HttpResponse(status=" + this.status + ", headers=" + this.headers +
        ", body=byte[" + (this.body != null ? this.body.length : null) + "])";
  }

}

/*
 * Holds an HTTP request's host, url, numeric method, raw body and headers in final fields, with
 * equality that compares the body by content and a text form that omits the host and shows the
 * body only by its length.
 */
package lens.model;

import app.jalrinia.DrawHelpers;
import session.LensSessionKt;
import app.viewmodels.LayoutUtilsKt;

import j$.util.Objects;

import java.util.Arrays;
import java.util.Map;

public final class HttpRequest {

  public final String host;

  public final String url;

  public final int method;

  public final byte[] body;

  public final Map headers;

  public HttpRequest(String host, String url, int method, byte[] body, Map headers) {
    this.host = host;
    this.url = url;
    this.method = method;
    this.body = body;
    this.headers = headers;
  }

  @Override public final boolean equals(Object o) {
    if (this == o)
      return true;

    Class cls = o != null ? o.getClass() : null;
    if (!HttpRequest.class.equals(cls))
      return false;

    HttpRequest other = (HttpRequest) o;
    if (!Objects.equals(host, other.host))
      return false;

    if (!Objects.equals(url, other.url))
      return false;

    if (method != other.method)
      return false;

    if (!Objects.equals(headers, other.headers))
      return false;

    // Byte arrays are compared element by element, and two null bodies count as equal.
    return Arrays.equals(body, other.body);
  }

  @Override public final int hashCode() {
    // host, url and headers must be non-null for hashing; a null body hashes to 0.
    int hash = DrawHelpers.combineStringHash(host.hashCode() * 31, 31, url);
    hash = LayoutUtilsKt.hashIntPair(method, hash, 31);
    hash = (headers.hashCode() + hash) * 31;
    return Arrays.hashCode(body) + hash;
  }

  @Override
  public final String toString() {
    // The method number is turned into text by LensSessionKt; a 16-byte body prints as byte[16]
    // and a null body as byte[null].
    return "HttpRequest(url='" + this.url + "', method='" + LensSessionKt.toReadableString(this.method) +
        "', headers=" + this.headers + ", body=byte[" + (body != null ? body.length : null) + "])";
  }

}

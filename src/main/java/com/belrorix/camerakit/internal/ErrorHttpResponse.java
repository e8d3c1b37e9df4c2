/*
 * Represents a failed lens HTTP exchange as a LensHttpResponse. Only the content type, URL and
 * error message given to the constructor are kept. Every instance reports status 499, an empty
 * status message, an empty body and an empty header map.
 */
package com.belrorix.camerakit.internal;

import collections.EmptyMap;

import java.util.Map;

public final class ErrorHttpResponse extends LensHttpResponse {

  public final NonEmptyString contentType;
  public final String url;
  public final String message;

  public ErrorHttpResponse(
      NonEmptyString contentType,
      String url,
      byte[] data,
      String message) {
    this.contentType = contentType;
    this.url = url;
    this.message = message;
  }

  @Override
  public NonEmptyString getContentType() {
    return contentType;
  }

  @Override
  public byte[] getBody() {
    return EmptyBytes.EMPTY;
  }

  @Override
  public String getStatusMessage() {
    return "";
  }

  @Override
  public int getStatusCode() {
    // The status is fixed, so code that branches on the status code sees the same value for every
    // error response.
    return 499;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public Map getHeaders() {
    return EmptyMap.INSTANCE;
  }

  @Override
  public String getMessage() {
    return message;
  }
}

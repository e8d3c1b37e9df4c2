/*
 * Builds fixed header entries for gRPC requests once, at class load: the two schemes, the POST and
 * GET methods, the gRPC content type and the trailers entry.
 */
package com.belrorix.camerakit.internal;

public abstract class GrpcHeaders {
  public static final HeaderEntry HTTPS_SCHEME_HEADER;
  public static final HeaderEntry HTTP_SCHEME_HEADER;
  public static final HeaderEntry METHOD_POST_HEADER;
  public static final HeaderEntry METHOD_GET_HEADER;
  public static final HeaderEntry CONTENT_TYPE_HEADER;
  public static final HeaderEntry TE_HEADER;

  static {
    Base64Encoder scheme;
    // The scheme key is read once and reused for both scheme entries; method keys are handled the
    // same way below.
    HTTPS_SCHEME_HEADER = new HeaderEntry(scheme = HeaderEntry.TARGET_SCHEME, "https");
    HTTP_SCHEME_HEADER = new HeaderEntry(scheme, "http");
    Base64Encoder method;
    METHOD_POST_HEADER = new HeaderEntry(method = HeaderEntry.TARGET_METHOD, "POST");
    METHOD_GET_HEADER = new HeaderEntry(method, "GET");
    CONTENT_TYPE_HEADER = new HeaderEntry(IoUtils.CONTENT_TYPE_KEY.name, "application/grpc");
    TE_HEADER = new HeaderEntry("", "trailers");
  }
}

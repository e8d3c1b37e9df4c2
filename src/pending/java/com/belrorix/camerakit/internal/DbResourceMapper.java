/*
 * Exposes one shared property getter that returns the URI of a UriHolder receiver.
 */
package com.belrorix.camerakit.internal;

public final class DbResourceMapper extends UriPropertyReference {
  public static final DbResourceMapper INSTANCE = new DbResourceMapper();

  @Override
  public final BaseModel get(Object receiver) {
    return ((UriHolder) receiver).getUri();
  }
}

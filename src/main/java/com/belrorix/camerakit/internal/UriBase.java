/*
 * Abstract model base whose subclasses, such as DeepLink, expose one URI string.
 */
package com.belrorix.camerakit.internal;

public abstract class UriBase extends BaseModel {

  public abstract String getUri();
}

/*
 * Single shared instance of a MediaEvent subtype that adds no members.
 */
package com.belrorix.camerakit.internal;

public final class SharedInstanceHolder extends MediaEvent {

  /**
   * The shared instance.
   */
  public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}

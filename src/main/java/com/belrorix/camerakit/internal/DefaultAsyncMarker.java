/*
 * Provides two separate shared instances of an AsyncMarker subclass that declares no state of its
 * own.
 */
package com.belrorix.camerakit.internal;

public final class DefaultAsyncMarker
  extends AsyncMarker {

  public static final DefaultAsyncMarker INSTANCE_A = new DefaultAsyncMarker();
  public static final DefaultAsyncMarker INSTANCE_B = new DefaultAsyncMarker();
}

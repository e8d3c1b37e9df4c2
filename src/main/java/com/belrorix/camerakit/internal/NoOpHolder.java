/*
 * Stateless Marker implementation shared through the single INSTANCE field.
 */
package com.belrorix.camerakit.internal;


public final class NoOpHolder implements Marker {
  public static final NoOpHolder INSTANCE = new NoOpHolder();
}

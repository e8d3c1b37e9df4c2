/*
 * Abstract type whose single method a returns an ia2.
 */
package com.belrorix.camerakit.internal;

public abstract class uj_2 {

  public abstract ia2 a();
}

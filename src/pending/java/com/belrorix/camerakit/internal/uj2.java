/*
 * Abstract base whose default a only checks settings through va2.G; subclasses must implement b.
 */
package com.belrorix.camerakit.internal;

public abstract class uj2 {

  public static final te2 a = new te2();

  public void a(jp0 context, rh1 settings) {
    va2.G(settings, "settings");
  }

  public abstract void b(aa2 request);
}

/*
 * Makes reflected members accessible by turning off Java language access checks directly.
 */
package com.belrorix.camerakit.internal;

import java.lang.reflect.AccessibleObject;

public final class LegacyAccessor extends AccessibilityHelper {
  @Override
  public final void makeAccessible(AccessibleObject accessibleObject) {
    accessibleObject.setAccessible(true);
  }
}

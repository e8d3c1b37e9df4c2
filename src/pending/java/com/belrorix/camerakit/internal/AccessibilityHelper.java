/*
 * Picks one accessor once at class load by comparing AndroidVersion.sdkInt with 9, and exposes it
 * for making reflected members accessible.
 */
package com.belrorix.camerakit.internal;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibilityHelper {

    public static final AccessibilityHelper ACCESSOR = AndroidVersion.sdkInt < 9 ? new LegacyAccessor() : new ModernAccessor();

    public abstract void makeAccessible(AccessibleObject accessibleObject);
}

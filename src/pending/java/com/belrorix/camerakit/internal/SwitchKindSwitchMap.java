/*
 * Array sized by SwitchKind.values(). Ordinal 0 holds 1, ordinal 1 holds 2, and any further
 * ordinals keep 0.
 */
package com.belrorix.camerakit.internal;

/** Maps {@link SwitchKind} ordinals to switch case labels. */
public abstract class SwitchKindSwitchMap {
  public static final int[] $SwitchMap$com$snap$camerakit$internal$SwitchKind;

  static {
    int[] map = new int[SwitchKind.values().length];
    try {
      map[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[1] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$snap$camerakit$internal$SwitchKind = map;
  }
}

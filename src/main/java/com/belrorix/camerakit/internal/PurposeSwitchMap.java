package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.internal.EnumSupport.FieldNumbers;

/**
 * Maps FieldNumbers.values(7) ordinals to case numbers 1 to 7 for switches. Each assignment has
 * its own try, so one failure leaves the others in place.
 */
public abstract class PurposeSwitchMap {
  public static final int[] purposeOrdinals = new int[FieldNumbers.values(7).length];

  static {
    try {
      purposeOrdinals[3] = 1;
    } catch (NoSuchFieldError ignored) { }
    try {
      purposeOrdinals[4] = 2;
    } catch (NoSuchFieldError ignored) { }
    try {
      purposeOrdinals[2] = 3;
    } catch (NoSuchFieldError ignored) { }
    try {
      purposeOrdinals[5] = 4;
    } catch (NoSuchFieldError ignored) { }
    try {
      purposeOrdinals[6] = 5;
    } catch (NoSuchFieldError ignored) { }
    try {
      purposeOrdinals[0] = 6;
    } catch (NoSuchFieldError ignored) { }
    try {
      purposeOrdinals[1] = 7;
    } catch (NoSuchFieldError ignored) { }
  }
}

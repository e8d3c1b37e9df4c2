/*
 * Static lookup table, sized by the count of FieldNumbers.values(7), that assigns switch case
 * numbers 1 to 7 to seven ordinal positions. Unassigned slots stay 0. Each store has its own
 * NoSuchFieldError guard, so one failure leaves the others set.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.internal.EnumSupport.FieldNumbers;

public abstract class ModeOrdinalMap {
   public static final int[] ordinalMap;

   static {
      int[] iArr = new int[FieldNumbers.values(7).length];
      ordinalMap = iArr;
      try {
         iArr[3] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinalMap[4] = 2;
      } catch (NoSuchFieldError e2) {
      }
      try {
         ordinalMap[2] = 3;
      } catch (NoSuchFieldError e3) {
      }
      try {
         ordinalMap[5] = 4;
      } catch (NoSuchFieldError e4) {
      }
      try {
         ordinalMap[6] = 5;
      } catch (NoSuchFieldError e5) {
      }
      try {
         ordinalMap[0] = 6;
      } catch (NoSuchFieldError e6) {
      }
      try {
         ordinalMap[1] = 7;
      } catch (NoSuchFieldError e7) {
      }
   }
}

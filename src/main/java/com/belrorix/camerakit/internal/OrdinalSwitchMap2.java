/*
 * Builds a lookup table once, at class load, that maps ordinals to switch case numbers 1 to 7.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.internal.EnumSupport.FieldNumbers;

public abstract class OrdinalSwitchMap2 {
   public static final int[] ordinalSwitchMap;

   static {
       // The length comes from createIndexArray(7); any slot not assigned below stays 0, which
       // matches no case label.
       ordinalSwitchMap = new int[FieldNumbers.createIndexArray(7).length];

      try {
         // For example, ordinal 3 selects case 1 and ordinal 0 selects case 6.
         ordinalSwitchMap[3] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinalSwitchMap[4] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinalSwitchMap[2] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinalSwitchMap[5] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinalSwitchMap[6] = 5;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinalSwitchMap[0] = 6;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinalSwitchMap[1] = 7;
      } catch (NoSuchFieldError ignored) {
      }
   }
}

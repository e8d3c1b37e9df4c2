/*
 * Two tables map enum ordinals to switch case numbers and are filled once in the static
 * initializer. In the ContentType table, only ordinals 4 and 5 get cases 1 and 2, and every other
 * slot stays 0. In the PaymentStatus table, ordinals 0, 1, 3, 2 and 4 get cases 1 to 5 in that
 * order, so ordinal 2 maps to 4 and ordinal 3 to 3.
 */
package app.cinema.ui;

import types.ContentType;
import types.PaymentStatus;

// Ordinal lookup tables used by switch statements over the enums below.
public abstract class PaymentStatusSwitchMap {
   public static final int[] $SwitchMap$types$ContentType;
   public static final int[] $SwitchMap$types$PaymentStatus;

   static {
      int[] contentTypeMap = new int[ContentType.values().length];
      try {
         contentTypeMap[4] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         contentTypeMap[5] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$types$ContentType = contentTypeMap;
      int[] statusMap = new int[PaymentStatus.values().length];
      try {
         statusMap[0] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         statusMap[1] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         statusMap[3] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         statusMap[2] = 4;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         statusMap[4] = 5;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$types$PaymentStatus = statusMap;
   }
}

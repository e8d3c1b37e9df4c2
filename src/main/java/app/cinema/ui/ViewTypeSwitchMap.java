/*
 * Ordinals 0, 2, 3 and 4 of NavigationTarget map to cases 1 to 4, and ordinal 1 maps to case 5;
 * any other slot stays 0. The array is sized by values(), so the enum needs at least five
 * constants.
 */
package app.cinema.ui;

import app.ui.views.NavigationTarget;

// Ordinal lookup table used by switch statements over NavigationTarget.
public abstract class ViewTypeSwitchMap {
   public static final int[] $SwitchMap$views$NavigationTarget;

   static {
      int[] targetMap = new int[NavigationTarget.values().length];
      try {
         targetMap[0] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         targetMap[2] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         targetMap[3] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         targetMap[4] = 4;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         targetMap[1] = 5;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$views$NavigationTarget = targetMap;
   }
}

/*
 * Lookup table indexed by DisplayMode ordinal. Index 1 maps to 1, index 0 maps to 2, and any other
 * index stays 0.
 */
package app.compose2;

public abstract class ModeSwitchMap {

   public static final int[] $SwitchMap$app$compose2$DisplayMode;

   static {
      // The array is sized to the current count of DisplayMode constants. Each NoSuchFieldError
      // catch lets the table still be built if the referenced constant is absent at runtime.
      int[] ordinals = new int[DisplayMode.values().length];
      try {
         DisplayMode mode = DisplayMode.InsteadOfSaveForFutureUse;
         ordinals[1] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         DisplayMode mode = DisplayMode.InsteadOfSaveForFutureUse;
         ordinals[0] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$compose2$DisplayMode = ordinals;
   }
}

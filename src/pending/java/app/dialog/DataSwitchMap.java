/*
 * Lookup table indexed by DataMode ordinal. Index 0 maps to 1, index 2 to 2, index 1 to 3, and any
 * further index stays 0. The table length follows the runtime count of DataMode constants, and
 * each NoSuchFieldError catch lets the table still load if the referenced constant is absent.
 */
package app.dialog;

import in.DataMode;

public abstract class DataSwitchMap {

   public static final int[] $SwitchMap$in$DataMode;

   static {
      int[] ordinals = new int[DataMode.values().length];
      try {
         DataMode mode = DataMode.ForData;
         ordinals[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         DataMode mode = DataMode.ForData;
         ordinals[2] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         DataMode mode = DataMode.ForData;
         ordinals[1] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$in$DataMode = ordinals;
   }
}

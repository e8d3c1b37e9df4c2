/*
 * Base type carrying a fixed integer type code set at construction.
 */
package app.ui4;

public abstract class ItemType {
   public final int type;

   public ItemType(int type) {
      this.type = type;
   }
}

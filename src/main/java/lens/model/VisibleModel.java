/*
 * Visible picker model state holding the item list, compared and hashed on that list.
 */
package lens.model;

import java.util.ArrayList;

public final class VisibleModel extends CouponsLazyInitializer {

  public final ArrayList items;

  public VisibleModel(ArrayList items) {
    this.items = items;
  }

  @Override public final boolean equals(Object o) {
    if (this == o)
      return true;
    Class cls = o != null ? o.getClass() : null;
    if (!VisibleModel.class.equals(cls))
      return false;
    VisibleModel other = (VisibleModel) o;
    // items must be non-null; list equality is order-sensitive, so the same items in another order
    // are not equal.
    if (!this.items.equals(other.items))
      return false;
    return true;
  }

  @Override public final int hashCode() {
    return this.items.hashCode();
  }

  @Override public final String toString() {
    return "MediaPicker.View.Model.Visible(items=" + this.items + ")";
  }

}

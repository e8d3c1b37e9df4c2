/*
 * Immutable value holder for a dropdown: a title, a hide flag, the current item and the item list,
 * with value-based equals, hashCode and toString over all four fields.
 */
package app.payment3;

import app.payment3.j4_2;
import app.payment3.n4_2;

import java.util.ArrayList;

public final class DropdownModel extends n4_2 {
    public final wm.b_2 title;
    public final boolean hide;
    public final j4_2 currentItem;
    public final ArrayList items;

    public DropdownModel(wm.b_2 title, boolean hide, j4_2 currentItem, ArrayList items) {
        this.title = title;
        this.hide = hide;
        this.currentItem = currentItem;
        this.items = items;
    }

    @Override
    public final boolean equals(Object object) {
        // A same-reference check returns true at once; otherwise the other object must be a
        // DropdownModel with every field equal, and items are compared element by element, in
        // order, via ArrayList.equals.
        if (this != object) {
            if (object instanceof DropdownModel) {
                DropdownModel other = (DropdownModel) object;
                if (this.title.equals(other.title) && this.hide == other.hide && this.currentItem.equals(other.currentItem) && this.items.equals(other.items)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 fold, where hide adds 1231 or 1237 as Boolean.hashCode
        // does; e.g. a title hash of 2 with hide true gives (2*31+1231)*31 = 40083 before
        // currentItem and items are added.
        int i = (this.title.hashCode() * 31 + (this.hide ? 1231 : 1237)) * 31;
        int i2 = (this.currentItem.hashCode() + i) * 31;
        return this.items.hashCode() + i2;
    }

    @Override
    public final String toString() {
        Object[] ins = new Object[4];
        ins[0] = this.title;
        ins[1] = Boolean.valueOf(this.hide);
        ins[2] = this.currentItem;
        ins[3] = this.items;
        return String.format("Dropdown(title=%s, hide=%s, currentItem=%s, items=%s)", ins);
    }
}

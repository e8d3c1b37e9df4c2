/*
 * Holds a list as an ImmutableList built by ImmutableList.copyOf. Equality and hash code depend
 * only on the list contents and the exact class. EMPTY wraps the shared empty
 * RegularImmutableList.
 */
package com.belrorix.camerakit.internal;

import java.util.List;

public final class ValueListHolder {

    public static final ValueListHolder EMPTY;

    public final ImmutableList items;

    static {
        ReadOnlyListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
        EMPTY = new ValueListHolder(RegularImmutableList.EMPTY);
    }

    public ValueListHolder(List items) {
        this.items =
                ImmutableList.copyOf(
                        items
                );
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The getClass comparison rejects both null and objects of any other class.
        if (object == null ||
                getClass() != object.getClass()) {
            return false;
        }
        ValueListHolder o =
                (ValueListHolder) object;
        return items.equals(o.items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }
}

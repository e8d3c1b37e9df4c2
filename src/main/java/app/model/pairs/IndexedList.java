/*
 * Holds a position together with its own copy of a list, and bases equality, hashing and text on
 * the list contents alone.
 */
package app.model.pairs;

import java.util.ArrayList;

public final class IndexedList {
    public final int position;
    public final ArrayList values;

    public IndexedList(int parentPosition, ArrayList destinationChain) {
        // Copying the list means later changes to the caller's list cannot alter this value's
        // equality or hash.
        this.values = new ArrayList(destinationChain);
        this.position = parentPosition;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof IndexedList)) {
            return false;
        }
        IndexedList otherPath = (IndexedList) o;
        // position is ignored, so two instances with equal lists but different positions are
        // equal.
        return this.values.equals(otherPath.values);
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "{ " + this.values + " }";
    }
}

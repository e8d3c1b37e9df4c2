/*
 * Stateless marker for a below-lens sort order. Every instance equals every other, so hashCode is
 * the constant 0 and toString is fixed text.
 */
package com.belrorix.camerakit.internal;

public final class BelowLensSortOrder extends EmptyBytes {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof BelowLensSortOrder;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "BelowLens(sortOrder=0)";
    }
}

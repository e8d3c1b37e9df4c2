/*
 * Value object with no state: any two instances are equal, every instance hashes to 0, and
 * toString always returns the same fixed text.
 */
package com.belrorix.camerakit.internal;

public final class AboveLensSortOrder extends EmptyBytes {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof AboveLensSortOrder;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 0;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AboveLens(sortOrder=0)";
    }
}

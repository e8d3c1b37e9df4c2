/*
 * Wraps an array of TrackSelection2 as a value: two instances are equal when their arrays hold
 * equal elements in the same order, and the hash is computed once and cached.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;

public final class ElementArray {
    public int cachedHash;
    public final TrackSelection2[] elements;

    public ElementArray(TrackSelection2... trackSelection2Arr) {
        // The array is kept as passed, so callers must not change it after construction or
        // equality and the cached hash would disagree.
        this.elements = trackSelection2Arr;
        int length = trackSelection2Arr.length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ElementArray.class == obj.getClass()) {
            return Arrays.equals(this.elements, ((ElementArray) obj).elements);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Zero means the hash is not yet computed. For an empty array Arrays.hashCode gives 1, so
        // the cached hash is 528.
        if (this.cachedHash == 0) {
            this.cachedHash = Arrays.hashCode(this.elements) + 527;
        }
        return this.cachedHash;
    }
}

/*
 * Holds a Uri, an items list that the constructor always sets empty, and a FixedList of bounds;
 * equality and hashing use all three.
 */
package com.belrorix.camerakit.internal;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class UriSource {
    public final Uri uri;
    public final List items;
    public final FixedList bounds;

    public UriSource(Uri uri, FixedList bounds) {
        List list = Collections.EMPTY_LIST;
        this.uri = uri;
        this.items = list;
        this.bounds = bounds;
        ListCursor emptyCursor = ImmutableSeq.EMPTY_CURSOR;
        ArgumentChecks.checkNonNegative(4, "initialCapacity");
        // The copy array has at least four slots: two bounds give four slots, and six bounds give
        // six.
        Object[] objArr = new Object[Math.max(4, bounds.size)];
        // Each bound goes into the builder's array in order.
        for (int i = 0; i < bounds.size; i++) {
            objArr[i] = bounds.get(i);
        }
        ImmutableSeq.wrap(bounds.size, objArr);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UriSource)) {
            return false;
        }
        UriSource uriSource = (UriSource) obj;
        if (this.uri.equals(uriSource.uri)) {
            int i = Util.SDK_INT;
            if (this.items.equals(uriSource.items) && this.bounds.equals(uriSource.bounds)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 923521 is 31^4 and 961 is 31^2, so the result is ((uri*31^4 + items)*31^2 + bounds)*31
        // in int arithmetic, with overflow wrapping.
        int i = this.uri.hashCode() * 923521;
        int i1 = (this.items.hashCode() + i) * 961;
        return (this.bounds.hashCode() + i1) * 31;
    }
}

/*
 * Immutable value describing hedged calls: a maximum attempt count, a delay in nanoseconds and a
 * set of non-fatal status codes. Equality, hashing and toString all cover these three values.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

import app.multi.helper.MultiRoleHelper;

public final class HedgingPolicy {
    public final int maxAttempts;
    public final long hedgingDelayNanos;
    public final ImmutableCollection nonFatalStatusCodes;

    /**
     * The first argument becomes maxAttempts and the second becomes hedgingDelayNanos.
     */
    public HedgingPolicy(
            int i, long j, Set set) {
        this.maxAttempts = i;
        this.hedgingDelayNanos = j;
        Collection collection = set;
        int flags = ImmutableCollection.FLAGS;
        ImmutableCollection codes;
        // Reuses an existing immutable copy unless it is sorted or only a view.
        if (!(collection instanceof ImmutableCollection) || collection instanceof SortedSet || (codes = (ImmutableCollection) collection).isView()) {
            // Any other collection is copied; for example, a HashSet of two codes gives two
            // elements from toArray, and fromArray builds a new immutable collection of length 2.
            Object[] elements = collection.toArray();
            codes = ImmutableCollection.fromArray(elements.length, elements);
        }
        this.nonFatalStatusCodes = codes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly the same class; null or any other type compares unequal.
        if (obj == null || HedgingPolicy.class != obj.getClass()) {
            return false;
        }
        HedgingPolicy hedgingPolicy = (HedgingPolicy) obj;
        return this.maxAttempts == hedgingPolicy.maxAttempts && this.hedgingDelayNanos == hedgingPolicy.hedgingDelayNanos
                && AbstractKeyValueMatcher.equalValues(this.nonFatalStatusCodes, hedgingPolicy.nonFatalStatusCodes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(
                new Object[]{Integer.valueOf(this.maxAttempts), Long.valueOf(this.hedgingDelayNanos), this.nonFatalStatusCodes});
    }

    @Override
    public final String toString() {
        MultiRoleHelper stringHelper = new MultiRoleHelper(HedgingPolicy.class.getSimpleName());
        // appendEntry takes the value first and the label second.
        stringHelper.appendEntry(String.valueOf(this.maxAttempts), "maxAttempts");
        stringHelper.appendEntry(String.valueOf(this.hedgingDelayNanos), "hedgingDelayNanos");
        stringHelper.appendEntry(this.nonFatalStatusCodes, "nonFatalStatusCodes");
        return stringHelper.toString();
    }
}

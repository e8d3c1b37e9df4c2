/*
 * Gives compare(a, b) as forward.compare(b, a); swapping arguments instead of negating avoids
 * overflow when forward returns Integer.MIN_VALUE.
 */
package com.belrorix.camerakit.internal;

/**
 * The wrapped comparator's order, reversed.
 */
public final class ThenComparator extends ChainedComparator {
    public final ChainedComparator forward;

    public ThenComparator(ChainedComparator forward) {
        this.forward = forward;
    }

    @Override
    public int compare(Object left, Object right) {
        return forward.compare(right, left);
    }
}

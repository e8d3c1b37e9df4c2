/*
 * Comparator base whose thenComparator wraps this comparator in a ThenComparator; the int
 * constructor ignores its argument.
 */
package com.belrorix.camerakit.internal;

import java.util.Comparator;

public abstract class ChainedComparator implements Comparator {
    public ChainedComparator() {
    }

    public ChainedComparator thenComparator() {
        return new ThenComparator(this);
    }

    public ChainedComparator(int unused) {
    }
}

/*
 * A comparator with two shared instances. NATURAL orders comparables by their own compareTo, and
 * REVERSE flips that order by comparing the second argument against the first. reverse() maps each
 * instance to the other, and toString reports which ordering is in use.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;

public final class NaturalOrdering extends ThreadUtilities implements Serializable {
    public static final NaturalOrdering REVERSE = new NaturalOrdering(0);
    public static final NaturalOrdering NATURAL = new NaturalOrdering(1);
    /**
     * 0 means reversed and any other value means natural, in compare, reverse and toString alike.
     */
    public final int _kind;

    public NaturalOrdering(int kind) {
        super(0);
        this._kind = kind;
    }

    @Override
    public final ThreadUtilities reverse() {
        switch (this._kind) {
        case 0:
            return NaturalOrdering.NATURAL;
        default:
            return NaturalOrdering.REVERSE;
        }
    }

    @Override
    public final int compare(Object t, Object u) {
        switch (this._kind) {
        // The receiver is swapped. For example, compare(1, 2) calls 2.compareTo(1), which is
        // positive, so 1 sorts after 2. Identical references return 0 without calling compareTo.
        case 0: {
            Comparable left = (Comparable) t;
            Comparable right = (Comparable) u;
            // This call only serves to throw NullPointerException on a null left argument.
            left.getClass();
            return left == right ? 0 : right.compareTo(left);
        }
        default: {
            Comparable left = (Comparable) t;
            Comparable right = (Comparable) u;
            left.getClass();
            // Here both arguments are null-checked before compareTo is called.
            right.getClass();
            return left.compareTo(right);
        }
        }
    }

    @Override
    public final String toString() {
        switch (this._kind) {
        case 0:
            return "Ordering.natural().reverse()";
        default:
            return "Ordering.natural()";
        }
    }
}

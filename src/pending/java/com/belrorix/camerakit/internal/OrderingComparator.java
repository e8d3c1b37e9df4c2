/*
 * Comparator over Comparable values with two shared instances, one reversing and one natural; for
 * the reversing kind, compare swaps its operands. reversed switches between the shared instances
 * instead of creating new ones. The thenComparing variants delegate to the desugared default
 * implementations.
 */
package com.belrorix.camerakit.internal;

import j$.util.Comparator$_CC;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

public final class OrderingComparator implements Comparator, j$.util.Comparator {
    public static final OrderingComparator reverseOrder;
    public static final OrderingComparator naturalOrder;
    public final int kind;

    // Kind 0 sorts in reverse order, kind 1 in natural order.
    static {
        reverseOrder = new OrderingComparator(0);
        naturalOrder = new OrderingComparator(1);
    }

    public OrderingComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o, Object o2) {
        switch (this.kind) {
            case 0: {
                // Example: compare(1, 2) evaluates 2.compareTo(1), a positive number, so 2 sorts
                // ahead of 1.
                Comparable comparable = (Comparable) o;
                Comparable other = (Comparable) o2;
                // Both operands go through Helpers.checkNotNull before they are compared.
                Helpers.checkNotNull(comparable, "");
                Helpers.checkNotNull(other, "");
                return other.compareTo(comparable);
            }
            // Every kind other than 0 compares in natural order.
            default: {
                Comparable comparable = (Comparable) o;
                Comparable other = (Comparable) o2;
                Helpers.checkNotNull(comparable, "");
                Helpers.checkNotNull(other, "");
                return comparable.compareTo(other);
            }
        }
    }

    @Override
    public final Comparator reversed() {
        // Returns the opposite shared instance, so reversing twice gives the shared instance with
        // the same ordering.
        switch (this.kind) {
            case 0:
                return naturalOrder;
            default:
                return reverseOrder;
        }
    }

    @Override
    public Comparator thenComparing(Comparator comparator) {
        int kind = this.kind;
        // The composed comparator applies this one first and consults the other only on ties.
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    @Override
    public Comparator thenComparingDouble(ToDoubleFunction function) {
        int kind = this.kind;
        return Comparator$_CC.$default$thenComparingDouble(this, function);
    }

    @Override
    public Comparator thenComparingInt(ToIntFunction function) {
        int kind = this.kind;
        return Comparator$_CC.$default$thenComparingInt(this, function);
    }

    @Override
    public Comparator thenComparingLong(ToLongFunction function) {
        int kind = this.kind;
        return Comparator$_CC.$default$thenComparingLong(this, function);
    }

    @Override
    public Comparator thenComparing(Function function) {
        int kind = this.kind;
        return Comparator$_CC.$default$thenComparing(this, function);
    }

    @Override
    public Comparator thenComparing(Function function, Comparator comparator) {
        int kind = this.kind;
        return Comparator$_CC.$default$thenComparing(this, function, comparator);
    }
}

/*
 * Declares a chainable comparison step: each compare method takes two values and returns a
 * Comparison, and getValue reads the outcome. EQUAL, GREATER and LESS are shared constants;
 * GREATER and LESS are built with 1 and -1.
 */
package com.belrorix.camerakit.internal;

public abstract class Comparison {
    public static final EqualComparison EQUAL = new EqualComparison();
    public static final FixedIntValue GREATER = new FixedIntValue(1);
    public static final FixedIntValue LESS = new FixedIntValue(-1);

    public abstract int getValue();

    public abstract Comparison compareBooleans(boolean z, boolean z2);

    public abstract Comparison compareBooleansInverted(boolean z, boolean z2);

    public abstract Comparison compareInts(int i, int i2);

    public abstract Comparison compareWith(Object obj, Object obj2, ChainedComparator chainedComparator);
}

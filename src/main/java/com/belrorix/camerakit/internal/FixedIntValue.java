/*
 * Comparison result that is already decided. It stores a fixed int, and each compare method
 * ignores its arguments and returns this same object, so getValue at the end of a chain gives the
 * stored int.
 */
package com.belrorix.camerakit.internal;

public final class FixedIntValue extends Comparison {
    public final int value;

    public FixedIntValue(int i) {
        this.value = i;
    }

    @Override
    public final int getValue() {
        return this.value;
    }

    @Override
    public final Comparison compareBooleans(boolean left, boolean right) {
        return this;
    }

    @Override
    public final Comparison compareBooleansInverted(boolean left, boolean right) {
        return this;
    }

    @Override
    public final Comparison compareInts(int left, int right) {
        return this;
    }

    @Override
    public final Comparison compareWith(Object left, Object right, ChainedComparator chainedComparator) {
        return this;
    }
}

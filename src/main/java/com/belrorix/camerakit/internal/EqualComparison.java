package com.belrorix.camerakit.internal;

/**
 * The comparison chain while every key so far compared equal: the next key decides, and a
 * difference ends the chain in LESS or GREATER, whose later steps change nothing.
 */
public final class EqualComparison extends Comparison {

    private static Comparison classify(int result) {
        return result < 0 ? LESS : result > 0 ? GREATER : EQUAL;
    }

    @Override
    public int getValue() {
        return 0;
    }

    /** false sorts before true. */
    @Override
    public Comparison compareBooleans(boolean left, boolean right) {
        return classify(Boolean.compare(left, right));
    }

    /** true sorts before false. */
    @Override
    public Comparison compareBooleansInverted(boolean left, boolean right) {
        return classify(Boolean.compare(right, left));
    }

    @Override
    public Comparison compareInts(int left, int right) {
        return classify(Integer.compare(left, right));
    }

    @Override
    public Comparison compareWith(Object left, Object right, ChainedComparator comparator) {
        return classify(comparator.compare(left, right));
    }
}

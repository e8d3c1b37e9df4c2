// Stands for the camera SDK's functions over combined lens states: ACCUMULATE keeps the latest pair, DISTINCT drops a pair equal to the one before, FILTER passes pairs whose two sides both hold a real state (no start signal).
package com.belrorix.camerakit.internal;

import java.util.Objects;

public enum StateFunctions implements BinaryOperation, PairMatcher, Predicate {
    ACCUMULATE,
    DISTINCT,
    FILTER;

    @Override
    public Object apply(Object previous, Object current) {
        return current;
    }

    @Override
    public boolean matches(Object previous, Object current) {
        return Objects.equals(previous, current);
    }

    @Override
    public boolean test(Object obj) {
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) obj;
        return pair.first != Signal.INSTANCE && pair.second != Signal.INSTANCE;
    }
}

// The lenses component's current lens filter setting (CheckoutFragment kind 19): a filter value, or Empty
// when the component supplies none. The predicate LensFilter keeps its own name; shape read from the call shape.
package com.belrorix.camerakit.internal;

public final class LensFilterState {
    private LensFilterState() {
    }

    /** A lens filter setting. */
    public interface Value {
    }

    /** No filter: every lens passes. */
    public static final class Empty implements Value {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }

        @Override
        public String toString() {
            return "Empty";
        }
    }
}

// Stands for the camera SDK's lens stream mappers: RENDER_STATE takes a renderer's state as the lens's render state, INPUT_STATE passes the input events that are lens states,
// IS_PRESENT passes a lens lookup that found its lens and TO_LENS takes the lens out of it.
package com.belrorix.camerakit.internal;

public enum LensMappers implements Function3, Predicate {
    RENDER_STATE,
    INPUT_STATE,
    IS_PRESENT,
    TO_LENS;

    @Override
    public Object apply(Object value) {
        switch (this) {
            case RENDER_STATE:
                return value;
            case TO_LENS:
                return ((OptionalValue) value).orNull();
            default:
                throw new UnsupportedOperationException(name() + " is not a mapper");
        }
    }

    /**
     * Pairs each lens-applied signal with the milliseconds (elapsed realtime) since the lens was activated, the form
     * the lens-apply timing consumer reads (read from the call shape).
     */
    public static final class Counter implements Function3 {
        public final Object provider;
        public final int kind;
        public final long activatedAtMs;

        public Counter(Object provider, int kind, long activatedAtMs) {
            this.provider = provider;
            this.kind = kind;
            this.activatedAtMs = activatedAtMs;
        }

        @Override
        public Object apply(Object applied) {
            return new Pair2(applied, android.os.SystemClock.elapsedRealtime() - activatedAtMs);
        }
    }

    @Override
    public boolean test(Object value) {
        switch (this) {
            case INPUT_STATE:
                return value instanceof LensState;
            case IS_PRESENT:
                return ((OptionalValue) value).isPresent();
            default:
                throw new UnsupportedOperationException(name() + " is not a filter");
        }
    }
}

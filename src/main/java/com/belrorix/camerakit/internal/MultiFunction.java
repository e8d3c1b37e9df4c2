// Stands for the SDK's merged small functions (minified, one class chosen by kind): the pair maker of its combine calls,
// value checks and mappers of its streams. Where no user shows more than the shape (LENS_FRAMING_TO_PARAMS,
// TIMEOUT_FORMAT, MAP_VALUES, TG_TO_ROOT, TIMEOUT_PARSE), the value or stream is handed on unchanged.
package com.belrorix.camerakit.internal;

public final class MultiFunction implements Function3, Predicate, BinaryOperation, ProcessorFactory {
    public static final MultiFunction UNUSED_CONTAINER = new MultiFunction(0);
    public static final MultiFunction DESTRUCTURE_PAIR = new MultiFunction(1);
    public static final MultiFunction IS_NON_NEGATIVE_LONG = new MultiFunction(2);
    public static final MultiFunction ITERABLE_TO_LIST = new MultiFunction(3);
    public static final MultiFunction KEYED_MAP_PUT = new MultiFunction(4);
    public static final MultiFunction IS_BOOLEAN = new MultiFunction(5);
    public static final MultiFunction LENS_FRAMING_TO_PARAMS = new MultiFunction(6);
    public static final MultiFunction TIMEOUT_FORMAT = new MultiFunction(7);
    public static final MultiFunction MAP_VALUES = new MultiFunction(8);
    public static final MultiFunction TG_TO_ROOT = new MultiFunction(9);
    public static final MultiFunction TIMEOUT_PARSE = new MultiFunction(10);

    public final int kind;

    public MultiFunction(int kind) {
        this.kind = kind;
    }

    /** Kind 0: the two latest values as one pair, first the first source's. */
    @Override
    public final Object apply(Object first, Object second) {
        return new Pair2(first, second);
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 1:
                // The pair's first component.
                return ((Pair2) value).first;
            case 3:
                return CollectionOps.toList((Iterable) value);
            case 5:
                // Every state that reaches here is a ready state.
                return Boolean.valueOf(value instanceof ReadyState);
            default:
                return value;
        }
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            case 2:
                return ((Number) value).longValue() >= 0L;
            case 4:
                return ((UpdateKeyboardState2) value).keyboardOpen;
            default:
                return true;
        }
    }

    /** Kind 10: the stream is handed on as it is. */
    @Override
    public final EventCallback create(Observable3 stream) {
        return stream;
    }
}

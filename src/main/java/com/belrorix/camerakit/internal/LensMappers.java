// Stands for the camera SDK's lens stream mappers: RENDER_STATE takes a renderer's state as the lens's render state, INPUT_STATE passes the input events that are lens states.
package com.belrorix.camerakit.internal;

public enum LensMappers implements Function3, Predicate {
    RENDER_STATE,
    INPUT_STATE;

    @Override
    public Object apply(Object value) {
        switch (this) {
            case RENDER_STATE:
                return value;
            default:
                throw new UnsupportedOperationException(name() + " is not a mapper");
        }
    }

    @Override
    public boolean test(Object value) {
        switch (this) {
            case INPUT_STATE:
                return value instanceof LensState;
            default:
                throw new UnsupportedOperationException(name() + " is not a filter");
        }
    }
}

package com.belrorix.camerakit.internal;

import java.util.List;

/**
 * Several errors of one stream, collected together (a MultipleFailuresException).
 */
public final class CompositeThrowable extends MultipleFailuresException {

    @SuppressWarnings("rawtypes")
    public CompositeThrowable(List errors) {
        super(errors);
    }
}

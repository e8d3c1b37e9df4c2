package com.belrorix.camerakit.internal;

import java.util.List;

/**
 * MultipleFailuresException under the other name some operators throw it by.
 */
public final class MultipleErrorsException extends MultipleFailuresException {

    @SuppressWarnings("rawtypes")
    public MultipleErrorsException(List errors) {
        super(errors);
    }
}

// The SDK's lens-session operation that takes one input and returns its result (the filter applicator
// implements it; the lens session's stage callbacks run it on their input).
package com.belrorix.camerakit.internal;

public interface Operation {
    Object call(Object input);

    /** Runs the operation on a request, as call does on any input. */
    default Object execute(OperationRequest request) {
        return call(request);
    }
}

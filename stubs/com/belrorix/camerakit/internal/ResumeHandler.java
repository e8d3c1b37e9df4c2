// Stands for the SDK's reactive completable that completes instead of failing when its predicate accepts the error: what its observer reads, the predicate.
package com.belrorix.camerakit.internal;

public final class ResumeHandler {
    /** Tells which errors complete the stream. */
    public final Predicate predicate;

    public ResumeHandler(Predicate predicate) {
        this.predicate = predicate;
    }
}

// The camera SDK's use case bound to the views it runs on: the stream of views, the use case, and the qualified schedulers it runs with.
package com.belrorix.camerakit.internal;

public final class ScheduledUseCase {
    public final Observable3 viewProvider;
    public final Object useCase;
    public final LensStateHolder qualifiedSchedulers;

    public ScheduledUseCase(Observable3 viewProvider, Object useCase, LensStateHolder qualifiedSchedulers) {
        this.viewProvider = viewProvider;
        this.useCase = useCase;
        this.qualifiedSchedulers = qualifiedSchedulers;
    }
}

// Stands for the SDK's binding of a view use case (touch handling, loading overlay) to the session's view
// stream on its schedulers (merged by kind: 3 touch, 0 loading overlay); read from the call shape: it holds them.
package com.belrorix.camerakit.internal;

public final class ViewUseCaseBinding {
    public final Observable3 viewProvider;
    public final Object useCase;
    public final LensStateHolder qualifiedSchedulers;
    public final int kind;

    public ViewUseCaseBinding(Observable3 viewProvider, Object useCase, LensStateHolder qualifiedSchedulers, int kind) {
        this.viewProvider = viewProvider;
        this.useCase = useCase;
        this.qualifiedSchedulers = qualifiedSchedulers;
        this.kind = kind;
    }
}

/*
 * Shared singleton source that gives each subscriber an empty disposable on subscription and then
 * completes at once without emitting anything.
 */
package com.belrorix.camerakit.internal;

public final class DefaultVisitor extends BaseObservable {
    public static final DefaultVisitor INSTANCE = new DefaultVisitor();

    @Override
    public final void subscribeActual(CompletionObserver observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }
}

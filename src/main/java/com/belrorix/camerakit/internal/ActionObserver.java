// Stands for the SDK's scheduled-action completable (minified): subscribing runs the action on the wrapper's worker and completes when it ends.
package com.belrorix.camerakit.internal;

public final class ActionObserver extends BaseObservable {
    public final DisposableWrapper owner;
    public final Completable action;
    public final CompositeDisposable tracked;

    public ActionObserver(DisposableWrapper owner, Completable action, CompositeDisposable tracked) {
        this.owner = owner;
        this.action = action;
        this.tracked = tracked;
    }

    @Override
    public final void subscribeActual(CompletionObserver observer) {
        observer.onSubscribe((Cancellable3) action);
        action.call((SchedulerWorker) owner.delegate, new UriRequestDispatcher(observer, tracked));
    }
}

// Stands for the camera SDK's completable of TaskDispatcher3 kind 24 (its minified name is the one a first-commit
// interface, SubscribeAction, already holds); the behaviour is read from the call shape: it loads every configuration
// through the stub with the loader, then completes, or ends with the first error.
package com.belrorix.camerakit.internal;

public final class ConfigLoadCompletable extends BaseObservable {
    public final ConfigLoader loader;
    public final Iterable configs;
    public final ServiceStub stub;
    public final int kind;

    public ConfigLoadCompletable(ConfigLoader loader, Iterable configs, ServiceStub stub, int kind) {
        this.loader = loader;
        this.configs = configs;
        this.stub = stub;
        this.kind = kind;
    }

    @Override
    public void subscribeActual(CompletionObserver observer) {
        observer.onSubscribe((Cancellable3) DisposableHelper.DISPOSED);
        try {
            for (Object config : this.configs) {
                this.loader.load(config, this.stub);
            }
        } catch (Throwable error) {
            Checks.throwIfFatal(error);
            observer.onError(error);
            return;
        }
        observer.onComplete();
    }
}

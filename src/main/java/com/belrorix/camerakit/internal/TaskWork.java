// Stands for the SDK's Completable made from a task: kind 0 runs a Runnable and completes, kind 2 runs
// the action an Adapters.Wrapper holds; kind 4 ends when a Single ends, dropping its value.
package com.belrorix.camerakit.internal;

public final class TaskWork extends BaseObservable {
    public final Object task;
    public final int kind;

    public TaskWork(Object task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void subscribeActual(CompletionObserver observer) {
        switch (kind) {
            case 0:
            case 2: {
                CompositeDisposable handle = new CompositeDisposable();
                observer.onSubscribe((Cancellable3) handle);
                try {
                    Object action = kind == 2 ? ((Adapters.Wrapper) task).target : task;
                    ((Runnable) action).run();
                } catch (Throwable error) {
                    Checks.throwIfFatal(error);
                    if (!handle.isDisposed()) {
                        observer.onError(error);
                    } else {
                        Plugins.onError(error);
                    }
                    return;
                }
                if (!handle.isDisposed()) {
                    observer.onComplete();
                }
                return;
            }
            case 4:
                new ForwardingEmitter((SingleBase) task).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("Unknown task kind " + kind);
        }
    }
}

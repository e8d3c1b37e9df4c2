// Stands for the camera SDK's group of completions run one after another (kind 5): each source is subscribed
// once the one before it completes; the group completes after the last, and the first error ends it.
package com.belrorix.camerakit.internal;

import java.util.List;

public final class SourceGroup extends ViewAttachBase {
    public final List sources;
    public final int kind;

    public SourceGroup(List sources, int kind) {
        this.sources = sources;
        this.kind = kind;
    }

    @Override
    public final void subscribeActual(EventObserver observer) {
        CompositeDisposable handles = new CompositeDisposable();
        observer.onSubscribe(new Cancellable() {
            @Override
            public void cancel() {
                handles.dispose();
            }

            @Override
            public boolean isCancelled() {
                return handles.isDisposed();
            }
        });
        subscribeFrom(0, observer, handles);
    }

    void subscribeFrom(int index, EventObserver observer, CompositeDisposable handles) {
        if (handles.isDisposed()) {
            return;
        }
        if (index >= this.sources.size()) {
            observer.onComplete();
            return;
        }
        ((BaseObservable) this.sources.get(index)).subscribe(new CompletionObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                handles.add(disposable);
            }

            @Override
            public void onComplete() {
                subscribeFrom(index + 1, observer, handles);
            }

            @Override
            public void onError(Throwable error) {
                if (!handles.isDisposed()) {
                    observer.onError(error);
                }
            }
        });
    }
}

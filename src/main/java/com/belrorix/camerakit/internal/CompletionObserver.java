package com.belrorix.camerakit.internal;

public interface CompletionObserver {
    void onSubscribe(Cancellable3 switcher);

    void onComplete();

    void onError(Throwable error);
}

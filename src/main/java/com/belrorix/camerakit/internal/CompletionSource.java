// Stands for the SDK's completable source: anything a completion observer can subscribe to.
package com.belrorix.camerakit.internal;

public interface CompletionSource {
    void subscribe(CompletionObserver observer);
}

// Stands for the camera SDK's single-source callback: it is handed the emitter that a SourceObservable (kind 5) gives each subscriber.
package com.belrorix.camerakit.internal;

public interface SingleSource {
    void subscribe(GuardedObserver emitter);
}

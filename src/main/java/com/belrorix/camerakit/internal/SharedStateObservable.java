/*
 * Observers passed to onEvent subscribe to an EventDispatcher created with Defaults.NONE as its
 * default. getStatus registers this object with the shared resource source and returns that
 * registration as a Cancellable3. getLensStream wraps this object through BaseScheduler.
 */
package com.belrorix.camerakit.internal;

public final class SharedStateObservable implements SharedResources.ResourceConsumer, ScreenStateSource, EventCallback {

    public final SharedResources.ResourceSource source;
    public final EventDispatcher subject;

    public SharedStateObservable(SharedResources.ResourceSource sharedReference) {
        source = sharedReference;
        subject = EventDispatcher.createDefault(Defaults.NONE);
    }

    @Override
    public final void onEvent(StreamObserver observer) {
        Preconditions.checkNotNull(observer, "observer");
        subject.onEvent(observer);
    }

    @Override
    public final Cancellable3 getStatus() {
        // Nothing is cached, so every getStatus call registers this object anew.
        return Checks.asCancellable(source.register(this));
    }

    @Override
    public final Observable3 getLensStream() {
        return BaseScheduler.wrap(this);
    }
}

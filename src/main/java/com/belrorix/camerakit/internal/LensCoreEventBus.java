// Stands for the camera SDK's lens-core event bus: what is posted to it (consumer()) goes out to every
// subscriber of observable(), as the lens sessions listen for the core's lens events (read from the call shape).
package com.belrorix.camerakit.internal;

public final class LensCoreEventBus implements QueryBase {
    public final PublishRelay subject = new PublishRelay();

    @Override
    public final ValueConsumer consumer() {
        return this.subject::onNext;
    }

    @Override
    public final Observable3 observable() {
        return this.subject;
    }
}

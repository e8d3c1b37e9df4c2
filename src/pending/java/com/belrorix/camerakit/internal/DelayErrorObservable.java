/*
 * Subscribes each incoming subscriber to the source through a SingleElementSubscriber2 whose
 * delayErrors flag is always true.
 */
package com.belrorix.camerakit.internal;

public final class DelayErrorObservable extends AbstractUpstreamObservable {
    public final boolean delayErrors;

    public DelayErrorObservable(UpstreamSource upstreamSource) {
        super(upstreamSource);
        this.delayErrors = true;
    }

    @Override
    public final void subscribeActual(Subscriber subscriber) {
        this.source.subscribe(new SingleElementSubscriber2(subscriber, this.delayErrors));
    }
}

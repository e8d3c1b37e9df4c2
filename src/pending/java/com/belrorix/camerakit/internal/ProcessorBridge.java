/*
 * Adapts a SourcePublisher: subscribing to this single-value source attaches a
 * SingleElementSubscriber to the publisher, and getAssetsRepository wraps the same publisher in a
 * DelayErrorObservable.
 */
package com.belrorix.camerakit.internal;

public final class ProcessorBridge extends Observable4 implements LensAssetsSource {
    public final SourcePublisher processor;

    public ProcessorBridge(SourcePublisher processor) {
        this.processor = processor;
    }

    @Override
    public Observer getAssetsRepository() {
        return new DelayErrorObservable(this.processor);
    }

    @Override
    public void subscribeActual(SingleObserver observer) {
        // A new subscriber is built for each call, so every observer gets its own subscription to
        // the publisher.
        SingleElementSubscriber singleElementSubscriber = new SingleElementSubscriber(observer);
        this.processor.subscribe(singleElementSubscriber);
    }
}

/*
 * Turns a PublishSubject buffer into the shared events() stream. The stream runs the
 * MultiFunction.TIMEOUT_PARSE transformer, then Operator.requestExtractor, then an ordered
 * concatMap through LensRequestMapper mode 0. Separately, the constructor subscribes to the error
 * observer, keeps only LensTurnedOff values and flat-maps them through LensRequestMapper mode 1.
 * That subscription is the one that cancel disposes and isCancelled reports on.
 */
package com.belrorix.camerakit.internal;

public final class LensSessionBridge implements LensRequestBridge {
    public final SessionSource source;
    public final LensStateHolder store;
    public final PublishSubject buffer;
    public final DispatchingConsumer2 listener;
    public final Observable2 stream;
    public final LambdaObserver subscription;

    public LensSessionBridge(SessionSource source, LensStateHolder store, Observable3 uncaughtErrorObserver) {
        this.source = source;
        this.store = store;
        this.buffer = new PublishSubject();
        this.listener = new DispatchingConsumer2(this, 1);
        // concatMap processes one mapped request at a time in arrival order, and share() lets
        // every subscriber of events() reuse a single upstream pipeline.
        this.stream = buffer.compose(MultiFunction.TIMEOUT_PARSE)
                .lift(Operator.requestExtractor)
                .concatMap(new LensRequestMapper(this, 0))
                .share();
        // This pipeline starts as soon as the object is built and stays live until cancel disposes
        // it; values of any other type never reach the mode-1 mapper.
        subscription = uncaughtErrorObserver.map(MultiFunction.DESTRUCTURE_PAIR)
                .ofType(LensTurnedOff.class)
                .flatMap(new LensRequestMapper(this, 1))
                .subscribe(SharedUtils.poolOfEight, SharedUtils.poolOfTen, SharedUtils.noOpInstance);
    }

    @Override
    public final ValueConsumer inputConsumer() {
        return listener;
    }

    @Override
    public final void cancel() {
        LambdaObserver observer = subscription;
        // Disposes only the LensTurnedOff subscription; the shared events stream is left as it is.
        DisposableHelper.dispose(observer);
    }

    @Override
    public final Observable3 events() {
        return stream;
    }

    @Override
    public final boolean supports(BridgeRequest handle) {
        return StringUtil.matches(handle.uri, "", false);
    }

    @Override
    public final boolean isCancelled() {
        return subscription.isCancelled();
    }
}

/*
 * Works in two modes chosen by kind. Any kind other than 0 takes the lens components and keeps
 * only the Request items from their frame source's stream. It hands each item to a
 * SessionEventConsumer, then maps it to completion through a new kind-0 transformer. Kind 0 turns
 * a CameraRequest into a deferred stream built from the session, and any other request into an
 * empty stream.
 */
package com.belrorix.camerakit.internal;

public final class LensCoreRequestTransformer implements Combiner {
    public final int kind;
    public final LensSession source;

    public LensCoreRequestTransformer(LensSession session, int i) {
        this.kind = i;
        this.source = session;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Request request = (Request) obj;
                RuntimeChecks.checkNotNull(request, "request");
                return request instanceof CameraRequest ? new DeferredStream(new app.dispatch2.LensEventAdapter(this.source, 27), 2) : EmptyObservable.INSTANCE;
            default:
                LensComponents lensCore = (LensComponents) obj;
                RuntimeChecks.checkNotNull(lensCore, "lensCore");
                Observable3 requests = lensCore.getFrameSource().observable().ofType(Request.class);
                LensSession session = this.source;
                return new PeekStream(requests, new SessionEventConsumer(session, 25)).mapToCompletion(new LensCoreRequestTransformer(session, 0));
        }
    }
}

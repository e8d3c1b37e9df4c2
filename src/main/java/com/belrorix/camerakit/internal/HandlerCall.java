// Stands for the SDK's call of a URI handler for one bridge request (minified, merged by kind). The handler shows only
// its response stream, so the call adds no items of its own: each use gives an empty stream.
package com.belrorix.camerakit.internal;

public final class HandlerCall implements Function3 {
    public final UriHandler handler;
    public final BridgeRequest request;
    public final int kind;

    public HandlerCall(UriHandler handler, BridgeRequest request, int kind) {
        this.handler = handler;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        return EmptyObservable.INSTANCE;
    }
}

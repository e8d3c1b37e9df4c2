package com.belrorix.camerakit.internal;

public final class DispatchingConsumer extends UpstreamMaybe {
    public final int kind;
    public final Function3 function;

    public DispatchingConsumer(MaybeSource maybeSource, Function3 function, int kind) {
        super(maybeSource);
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void subscribeActual(MaybeObserver maybeObserver) {
        if (this.kind != 0) {
            IndexedObserver indexedObserver = new IndexedObserver(4, maybeObserver, this.function);
            this.source.subscribe(indexedObserver);
            return;
        }
        MapMaybeObserver mapObserver = new MapMaybeObserver(maybeObserver, this.function);
        this.source.subscribe(mapObserver);
    }
}

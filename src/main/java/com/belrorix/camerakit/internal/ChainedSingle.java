/*
 * Single-style source that subscribes its source with an observer chosen by kind, passing itself
 * and the downstream observer along: kind 0 uses MultiplexedDelegate, and every other kind uses
 * DispatchingObserver.
 */
package com.belrorix.camerakit.internal;

public final class ChainedSingle extends Observable4 {

    public final int kind;

    public final Observable4 source;

    public final ValueConsumer mapper;

    public ChainedSingle(Observable4 source, ValueConsumer mapper, int kind) {
        super();
        this.kind = kind;

        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(SingleObserver singleObserver) {

        switch (this.kind) {

            case 0:

                MultiplexedDelegate
                        multiplexedDelegate = new MultiplexedDelegate(26, this, singleObserver);
                this.source.subscribe(multiplexedDelegate);
                return;

            // Any kind other than 0, negative values included, takes this branch.
            default:

                DispatchingObserver
                        dispatchingObserver = new DispatchingObserver(1, this, singleObserver, false);
                this.source.subscribe(dispatchingObserver);

        }

    }

}

/*
 * Operator that, on each subscription, wraps the downstream observer in an observer type chosen by
 * kind and hands that wrapper to the source's onEvent. Kind 0 uses SkipOneSubscriber. Kinds 1 and
 * 2 use TwoModeObserver in mode 0 and mode 1. Kinds 3 and 5 use DualModeObserver in mode 0 and
 * mode 1. Kind 4 and any other value use PassThroughObserver.
 */
package com.belrorix.camerakit.internal;

public final class OperatorSubscriber extends WrappedSource {
    /**
     * Fixed at construction, so every subscriber of one instance gets the same wrapper type.
     */
    public final int kind;

    public OperatorSubscriber(EventCallback source, int kind) {
        super(source);
        this.kind = kind;
    }

    @Override
    public final void subscribeActual(StreamObserver streamObserver) {
        switch (this.kind) {
            case 0: {
                SkipOneSubscriber skipOneSubscriber = new SkipOneSubscriber(streamObserver);
                this.source.onEvent(skipOneSubscriber);
                return;
            }
            case 1: {
                TwoModeObserver twoModeObserver = new TwoModeObserver(streamObserver, 0);
                this.source.onEvent(twoModeObserver);
                return;
            }
            case 2: {
                TwoModeObserver twoModeObserver = new TwoModeObserver(streamObserver, 1);
                this.source.onEvent(twoModeObserver);
                return;
            }
            case 3: {
                DualModeObserver dualModeObserver = new DualModeObserver(streamObserver, 0);
                this.source.onEvent(dualModeObserver);
                return;
            }
            case 4: {
                // Same wrapper as the default branch, so kind 4 and unlisted kinds behave alike.
                PassThroughObserver wrappingObserver = new PassThroughObserver(streamObserver);
                this.source.onEvent(wrappingObserver);
                return;
            }
            case 5: {
                DualModeObserver dualModeObserver = new DualModeObserver(streamObserver, 1);
                this.source.onEvent(dualModeObserver);
                return;
            }
            default: {
                PassThroughObserver passThroughObserver = new PassThroughObserver(streamObserver);
                this.source.onEvent(passThroughObserver);
                return;
            }
        }
    }
}

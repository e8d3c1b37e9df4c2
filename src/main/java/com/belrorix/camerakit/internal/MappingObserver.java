/*
 * Wraps a source stream so that each subscription gets its own SingleObserverAdapter, built from
 * the observer, the predicate and a mode flag, and subscribed to the source through onEvent.
 */
package com.belrorix.camerakit.internal;

public final class MappingObserver extends WrappedSource {

    public final int mode;
    public final Predicate downstream;

    public MappingObserver(Observable3 source, Predicate downstream, int mode) {
        super(source);
        this.mode = mode;
        this.downstream = downstream;
    }    

    /** This stream's first item as a single value (see ObservableChain). */
    public final ObservableChain asChain() {
        return new ObservableChain(this);
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        // Mode 0 gives the adapter 0, and any other value, not just 1, gives it 1.
        switch (this.mode) {
            case 0: {
                SingleObserverAdapter obs = new SingleObserverAdapter(observer, this.downstream, 0);
                this.source.onEvent(obs);
                break;
            }
            default: {
                SingleObserverAdapter obs = new SingleObserverAdapter(observer, this.downstream, 1);
                this.source.onEvent(obs);
            }
        }
    }
}

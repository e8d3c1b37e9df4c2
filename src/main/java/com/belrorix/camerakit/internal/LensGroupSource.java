// Stands for the SDK's first-item single of a stream (kind 6, Attributes' lens-group lookup): it gives the stream's first
// item, or fails when the stream ends empty; flatMapObservable hands that item to a mapper and streams what the mapper
// makes of it. The behaviour is read from the call shape.
package com.belrorix.camerakit.internal;

public final class LensGroupSource extends Observable4 {
    public final Observable3 source;
    public final int kind;

    public LensGroupSource(Observable3 source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final void subscribeActual(an1 observer) {
        new ObservableChain(this.source).subscribe(observer);
    }

    /** The stream the mapper makes of this single's value. */
    public final Observable3 flatMapObservable(Function3 mapper) {
        return new MergedSource(0, this, mapper);
    }
}

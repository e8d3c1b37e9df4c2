// Stands for the SDK's combine-latest stream over sources given as an array or an iterable: each time any source emits, the combiner gets the latest item of every source.
package com.belrorix.camerakit.internal;

import java.util.ArrayList;

public final class CombinedObservable extends Observable3 {
    public final EventCallback[] sourcesArray;
    public final Iterable sourcesIterable;
    public final Function3 combiner;
    public final int bufferSize;

    public CombinedObservable(EventCallback[] sourcesArray, Iterable sourcesIterable, Function3 combiner, int bufferSize) {
        this.sourcesArray = sourcesArray;
        this.sourcesIterable = sourcesIterable;
        this.combiner = combiner;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        EventCallback[] sources = this.sourcesArray;
        if (sources == null) {
            ArrayList list = new ArrayList();
            for (Object source : this.sourcesIterable) {
                list.add(java.util.Objects.requireNonNull(source, "The Iterator returned a null source"));
            }
            sources = (EventCallback[]) list.toArray(new EventCallback[0]);
        }
        Function3 combiner = this.combiner;
        Combiner combineFunction = combiner instanceof Combiner ? (Combiner) combiner : combiner::apply;
        new ArraySource(sources, combineFunction, this.bufferSize).subscribeActual(observer);
    }
}

// The camera SDK's combine-latest of two sources through a pair combiner (behaviour read from the call
// shape: ProviderTask combines the merged updates with the results, and the failures with the shown
// results, and reads the combined stream).
package com.belrorix.camerakit.internal;

public final class LatestPairSource extends Observable3 {
    public final PairCombiner combiner;
    public final EventCallback first;
    public final EventCallback second;

    public LatestPairSource(PairCombiner combiner, EventCallback first, EventCallback second) {
        this.combiner = combiner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        PairCombiner combiner = this.combiner;
        Observable3.combine(combiner::combine, first, second).subscribe(observer);
    }
}

/*
 * Combines the latest values of an array of sources for one observer. Each subscription builds a
 * coordinator with one buffered inner subscriber per source and hands the coordinator to the
 * downstream observer as its disposable. It then connects each source to its matching inner
 * subscriber in array order. An empty array completes at once.
 */
package com.belrorix.camerakit.internal;

public final class ArraySource extends Observable3 {
    public final Combiner combiner;
    public final int bufferSize;
    public final EventCallback[] sources;

    public ArraySource(EventCallback[] sources, Combiner combiner, int bufferSize) {
        this.sources = sources;
        this.combiner = combiner;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        EventCallback[] sources = this.sources;
        int length = sources.length;
        // With zero sources no coordinator is built: the observer gets the empty disposable and
        // then completion.
        if (Integer.valueOf(length).intValue() == 0) {
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onComplete();
            return;
        }
        CombineLatestCoordinator latestCoordinator = new CombineLatestCoordinator(observer, this.combiner, length);
        int bufferSize = this.bufferSize;
        BufferedInnerSubscriber[] inner = latestCoordinator.inner;
        int innerCount = Integer.valueOf(inner.length).intValue();
        for (int it = 0; it < innerCount; inner[it] = new BufferedInnerSubscriber(latestCoordinator, bufferSize), it++) {
        }
        latestCoordinator.lazySet(0);
        latestCoordinator.downstream.onSubscribe(latestCoordinator);
        int index = 0;
        while (index < innerCount) {
            // Downstream may cancel during onSubscribe or while an earlier source subscribes, so
            // the sources after that point are never connected.
            if (latestCoordinator.cancelled) {
                break;
            }
            sources[index].onEvent(inner[index]);
            index++;
        }
    }
}

// The SDK's stream over two sources (minified name MergedStream; kind 1 merges them): emits what either source emits and completes when both have completed.
package com.belrorix.camerakit.internal;

public final class MergedStream extends Observable3 {
    public final EventCallback first;
    public final EventCallback second;
    public final int kind;

    public MergedStream(EventCallback first, EventCallback second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        Observable3.merge(this.first, this.second).subscribe(observer);
    }
}

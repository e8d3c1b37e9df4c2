// Stands for the SDK reactive layer's stream-with-upstream base: an Observable3 that keeps its upstream source (a) and subscribes through F.
package com.belrorix.camerakit.internal;

public abstract class ObservableWithUpstream extends Observable3 {
    public final Observable3 a;

    public ObservableWithUpstream(Observable3 source) {
        this.a = source;
    }

    @Override
    public void subscribeActual(StreamObserver observer) {
        F(observer);
    }

    public abstract void F(StreamObserver observer);
}

// Stands for the SDK's operator stream (minified, merged by kind; kind 2): the source's items mapped through the function.
package com.belrorix.camerakit.internal;

public final class OperatorObservable extends Observable3 {
    public final int kind;
    public final Observable3 source;
    public final Function3 function;

    public OperatorObservable(int kind, Observable3 source, Function3 function) {
        this.kind = kind;
        this.source = source;
        this.function = function;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        source.map(function).subscribe(observer);
    }
}

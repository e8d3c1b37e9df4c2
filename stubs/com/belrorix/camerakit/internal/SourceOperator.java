// The camera SDK's base of backpressured operators over one upstream source: each subscription is handed to dispatch.
package com.belrorix.camerakit.internal;

public abstract class SourceOperator extends Observer {
    public final Observer source;

    public SourceOperator(Observer source) {
        this.source = source;
    }

    public abstract void dispatch(Subscriber subscriber);

    @Override
    public final void subscribeActual(Subscriber subscriber) {
        dispatch(subscriber);
    }
}

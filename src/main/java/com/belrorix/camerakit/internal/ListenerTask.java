// Stands for the camera SDK wire client's task that hands a call's listener the headers or a message it received.
package com.belrorix.camerakit.internal;

public final class ListenerTask implements Runnable {
    public final Triple call;
    public final Object payload;

    public ListenerTask(Triple call, Object payload) {
        this.call = call;
        this.payload = payload;
    }

    @Override
    public void run() {
        CallListener listener = (CallListener) call.primary;
        if (payload instanceof Metadata) {
            listener.onHeaders((Metadata) payload);
        } else {
            listener.onMessage(payload);
        }
    }
}

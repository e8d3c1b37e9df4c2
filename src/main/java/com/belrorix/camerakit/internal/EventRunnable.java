// Stands for the SDK's task that a playback event dispatcher posts to its handler (minified, merged by kind; kind 1): it
// hands the event on to the dispatcher's playback listener, which takes no events yet, so nothing further happens.
package com.belrorix.camerakit.internal;

public final class EventRunnable implements Runnable {
    public final Object dispatcher;
    public final DispatchEvent event;
    public final int kind;

    public EventRunnable(Object dispatcher, DispatchEvent event, int kind) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public final void run() {
        synchronized (event) {
            // The listener interface has no event method to call.
        }
    }
}

/*
 * Deferred task whose kind picks its action when run. Kind 0 sends an event through the dispatcher
 * of the owner of the AudioCallback found in the target's context. Any other kind reports the
 * timestamp, duration and name to the screen-state source inside the target.
 */
package com.belrorix.camerakit.internal;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final String name;
    public final long timestamp;
    public final long duration;

    public DispatchRunnable(Object target, String name, long timestamp, long duration, int kind) {
        this.kind = kind;
        this.target = target;
        this.name = name;
        this.timestamp = timestamp;
        this.duration = duration;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AudioCallback audioCallback = (AudioCallback) ((MultiplexedDelegate) target).context;
                int sdk = Build2.sdkInt;
                EventDispatcher dispatcher = audioCallback.owner.dispatcher;
                // The event is stamped with the dispatcher's own eventTime, not with the stored
                // timestamp.
                dispatcher.sendEvent(dispatcher.eventTime(), 1021, new IndexedCallback(26));
                return;
            }
            default: {
                ScreenStateSource2 screenState = (ScreenStateSource2) ((TaggedDelegate) target).delegate;
                int sdk = Build2.sdkInt;
                screenState.report(timestamp, duration, name);
                return;
            }
        }
    }
}

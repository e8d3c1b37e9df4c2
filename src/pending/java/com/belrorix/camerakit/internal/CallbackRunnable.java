/*
 * Runs a deferred dispatch of the observer to the owner's auxiliary, which must be a Subscriber3:
 * mode 0 calls dispatch at once, and any other mode calls dispatchLocked.
 */
package com.belrorix.camerakit.internal;

public final class CallbackRunnable implements Runnable {

    public final TaskDispatcher3 owner;
    public final StopsResolver observer;
    public final int mode;

    public CallbackRunnable(TaskDispatcher3 owner, StopsResolver observer, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                var o = owner;
                var previous = observer;
                ((Subscriber3) o.auxiliary).dispatch(previous);
            }
            // The empty block waits out any thread holding the observer's monitor and, by the Java
            // memory model, sees that thread's writes first.
            default -> {
                var o = owner;
                var previous = observer;
                // Acquire and release the observer's monitor before dispatching.
                synchronized (previous) {
                }
                ((Subscriber3) o.auxiliary).dispatchLocked(previous);
            }
        }
    }
}

/*
 * Runnable counterpart of ListenersAction: kind 0 dispatches every registry listener in order, and
 * other kinds only iterate the list.
 */
package listeners;

import java.util.ArrayList;

import listening.Listener;

public final class ListenersRunnable implements Runnable {
    public final int kind;
    public final ListenerRegistry registry;

    public ListenersRunnable(ListenerRegistry registry, int kind) {
        this.kind = kind;
        this.registry = registry;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Runs on whichever thread executes the Runnable, so the list should not change
                // while it is being iterated.
                for (Listener listener : (ArrayList<Listener>) this.registry.listeners) {
                    listener.dispatch();
                }
                return;
            default:
                for (Listener listener : (ArrayList<Listener>) this.registry.listeners) {
                    listener.getClass();
                }
                return;
        }
    }
}

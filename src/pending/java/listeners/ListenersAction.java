/*
 * Function0 that, for kind 0, calls dispatch on each registry listener in list order; other kinds
 * walk the list without dispatching.
 */
package listeners;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import listening.Listener;

public final class ListenersAction implements Function0<Object> {
    public final int kind;
    public final ListenerRegistry registry;

    public ListenersAction(ListenerRegistry registry, int kind) {
        this.kind = kind;
        this.registry = registry;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The listeners field must hold an ArrayList, and changing that list during
                // dispatch may make the iterator throw ConcurrentModificationException.
                for (Listener listener : (ArrayList<Listener>) this.registry.listeners) {
                    listener.dispatch();
                }
                return Unit.INSTANCE;
            default:
                for (Listener listener : (ArrayList<Listener>) this.registry.listeners) {
                    listener.getClass();
                }
                return Unit.INSTANCE;
        }
    }
}

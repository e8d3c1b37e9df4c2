// Stand-in for a minified class of the Compose runtime (collectAsState), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package com.bumptech.glide;

import kotlinx.coroutines.flow.StateFlow;
import x1.ObservableValue;

public final class e_2 {
    private e_2() {
    }

    /** A channel of the given capacity (kotlinx.coroutines' Channel() with its default-argument mask). */
    public static kotlinx.coroutines.channels.Channel<Object> b(int capacity, int mask,
            kotlin.jvm.functions.Function1<Object, kotlin.Unit> onUndeliveredElement) {
        return kotlinx.coroutines.channels.ChannelKt.Channel(capacity,
                kotlinx.coroutines.channels.BufferOverflow.SUSPEND, onUndeliveredElement);
    }

    /** The state of flow's current value; this composer composes once, so later values are not collected. */
    public static ObservableValue j(StateFlow<?> flow, x1.o_2 composer, int changed) {
        return new ObservableValue(flow.getValue());
    }
}

// Stand-in for a minified class of the Compose runtime (collectAsState), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses,
// and h, the coroutines-to-ListenableFuture adapter that app.coroutine3.MeasurementManagerFutures calls (handing on to Guava).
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

    /** A ListenableFuture that completes with deferred (as the ads library's asListenableFuture); cancelling it cancels deferred. */
    public static com.google.common.util.concurrent.ListenableFuture<Object> h(kotlinx.coroutines.Deferred<?> deferred) {
        com.google.common.util.concurrent.SettableFuture<Object> future = com.google.common.util.concurrent.SettableFuture.create();
        deferred.invokeOnCompletion(error -> {
            if (error instanceof java.util.concurrent.CancellationException) {
                future.cancel(false);
            } else if (error != null) {
                future.setException(error);
            } else {
                future.set(deferred.getCompleted());
            }
            return kotlin.Unit.INSTANCE;
        });
        future.addListener(() -> {
            if (future.isCancelled()) {
                deferred.cancel(null);
            }
        }, Runnable::run);
        return future;
    }

    /** A pay button with its items (a Compose call, for app.payment3.FunctionDispatcher); nothing is drawn. */
    public static void a(app.paybutton.PayButtonModel button, java.util.List<?> items,
            kotlin.jvm.functions.Function1<Object, kotlin.Unit> onItem, x1.o_2 composer, int changed) {
    }

    /** The map without its null values, in the same order (the minified filterNotNullValues). */
    public static java.util.Map<String, Object> p(java.util.Map<String, ?> map) {
        java.util.Map<String, Object> result = new java.util.LinkedHashMap<>();
        for (java.util.Map.Entry<String, ?> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }
}

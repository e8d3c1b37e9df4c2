// The SDK's callsite tracer: each thread's stack of call sites, changed by the functions handed to update.
package com.belrorix.camerakit.internal;

import java.util.ArrayDeque;

public final class Tracer {
    public static final Tracer INSTANCE = new Tracer();

    private final ThreadLocal<ArrayDeque<Object>> callsites = ThreadLocal.withInitial(ArrayDeque::new);

    /** Applies change to the current thread's call-site stack (push or pop). */
    public void update(GroupRepositoryProvider change) {
        change.get(callsites.get());
    }
}

// Stands for the SDK's shared one-argument functions (minified, chosen by kind) that the callsite
// tracer applies to a thread's call-site deque.
package com.belrorix.camerakit.internal;

import java.util.ArrayDeque;

public final class CameraKitFunction implements GroupRepositoryProvider {
    /** Pops the last call site pushed onto the deque (the push is Wrapper2 kind 11). */
    public static final CameraKitFunction DEQUE_REMOVE_LAST = new CameraKitFunction(0);

    public final int kind;

    public CameraKitFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(Object obj) {
        ArrayDeque deque = (ArrayDeque) obj;
        deque.removeLast();
        return kotlin.Unit.INSTANCE;
    }
}

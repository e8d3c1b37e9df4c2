// The camera SDK's registry of callback handles: each subscriber's handle stays registered until its emitter is disposed.
package com.belrorix.camerakit.internal;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class HandleRegistry {
    public final Set<CallbackHandle> handles = new CopyOnWriteArraySet<>();
}

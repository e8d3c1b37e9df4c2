// Stands for the SDK's listener registry: the listeners registered with one source, and the executor that serves them while any are left.
package com.belrorix.camerakit.internal;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;

public final class ListenerRegistry {
    public final Set listeners = new CopyOnWriteArraySet();
    public ExecutorService executor;
}

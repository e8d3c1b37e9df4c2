// Stands for the camera SDK's merged action (minified, chosen by kind): kind 8 disposes the old disposables of a map
// of lens ids to disposable sets; kind 21 is the ticker used when the native ticker failed to load.
package com.belrorix.camerakit.internal;

import java.util.Collection;
import java.util.Map;

public final class IndexedAction implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedAction(int kind) {
        this(null, kind);
    }

    public IndexedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 21: the JVM's monotonic clock in nanoseconds. */
    public long read() {
        return System.nanoTime();
    }

    /** Kind 8: disposes every disposable held in the map's values. */
    @Override
    public void run() {
        for (Object value : ((Map) this.target).values()) {
            if (value instanceof Collection) {
                for (Object item : (Collection) value) {
                    if (item instanceof Disposable) {
                        ((Disposable) item).dispose();
                    }
                }
            } else if (value instanceof Disposable) {
                ((Disposable) value).dispose();
            }
        }
    }
}

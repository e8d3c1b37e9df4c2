// Stands for the SDK's wire-client object pool over one shared object (transport and scheduled executors,
// the ticker); read from the call shape: it holds the object and hands the same one out each time.
package com.belrorix.camerakit.internal;

public final class FixedObjectPool {
    public final Object object;
    public final int kind;

    public FixedObjectPool(Object object, int kind) {
        this.object = object;
        this.kind = kind;
    }

    public Object getObject() {
        return this.object;
    }
}

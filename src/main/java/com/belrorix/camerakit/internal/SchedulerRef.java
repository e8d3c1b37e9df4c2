// The camera SDK's session reference: the lens components a session was made for (or the default config) and the store it keeps.
package com.belrorix.camerakit.internal;

public final class SchedulerRef {
    public final Object lensComponents;
    public final Store store;

    public SchedulerRef(Object lensComponents, Store store) {
        this.lensComponents = lensComponents;
        this.store = store;
    }
}

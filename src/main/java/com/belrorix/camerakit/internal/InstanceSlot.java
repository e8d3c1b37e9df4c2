// Stands for the camera SDK's single pooled instance: the instance and the reference it is borrowed from (null while in use).
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class InstanceSlot {
    public final Object instance;
    public final AtomicReference<Object> reference;

    public InstanceSlot(Object instance) {
        this.instance = instance;
        this.reference = new AtomicReference<>(instance);
    }
}

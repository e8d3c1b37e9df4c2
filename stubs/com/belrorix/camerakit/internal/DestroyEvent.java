// Stands for the SDK's lifecycle event that its owner was destroyed.
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class DestroyEvent implements LifecycleEvent {
    public final Object owner;

    public DestroyEvent(Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DestroyEvent && Objects.equals(owner, ((DestroyEvent) other).owner);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(owner);
    }

    @Override
    public String toString() {
        return "DestroyEvent(owner=" + owner + ')';
    }
}

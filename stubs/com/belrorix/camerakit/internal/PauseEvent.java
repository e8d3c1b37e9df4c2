// Stands for the SDK's lifecycle event that its owner was paused.
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class PauseEvent implements LifecycleEvent {
    public final Object owner;

    public PauseEvent(Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PauseEvent && Objects.equals(owner, ((PauseEvent) other).owner);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(owner);
    }

    @Override
    public String toString() {
        return "PauseEvent(owner=" + owner + ')';
    }
}

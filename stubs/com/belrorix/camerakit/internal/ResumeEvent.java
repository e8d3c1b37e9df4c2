// Stands for the SDK's lifecycle event that its owner was resumed.
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class ResumeEvent implements LifecycleEvent {
    public final Object owner;

    public ResumeEvent(Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResumeEvent && Objects.equals(owner, ((ResumeEvent) other).owner);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(owner);
    }

    @Override
    public String toString() {
        return "ResumeEvent(owner=" + owner + ')';
    }
}

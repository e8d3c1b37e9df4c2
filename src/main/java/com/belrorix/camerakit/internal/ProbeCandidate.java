// Stands for the SDK's download-probe candidate: a lens resource, whether its lens is a primary one, and its place among the lens's resources.
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class ProbeCandidate {
    public final ResourcePayload resource;
    public final boolean primary;
    public final int index;

    public ProbeCandidate(ResourcePayload resource, boolean primary, int index) {
        this.resource = resource;
        this.primary = primary;
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProbeCandidate)) {
            return false;
        }
        ProbeCandidate that = (ProbeCandidate) other;
        return Objects.equals(resource, that.resource) && primary == that.primary && index == that.index;
    }

    @Override
    public int hashCode() {
        return (Objects.hashCode(resource) * 31 + (primary ? 1231 : 1237)) * 31 + index;
    }

    @Override
    public String toString() {
        return "ProbeCandidate(resource=" + resource + ", primary=" + primary + ", index=" + index + ")";
    }
}

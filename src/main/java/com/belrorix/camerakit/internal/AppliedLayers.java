/*
 * Value type that wraps a set of applied layer names and exposes it through getNames. Two
 * instances are equal when their sets are equal, and the hash and the text form both come from
 * that set, so the object behaves like the set itself as a key.
 */
package com.belrorix.camerakit.internal;

import java.util.Set;

public final class AppliedLayers extends NamesHolder {

    public final Set appliedLayers;

    public AppliedLayers(Set set) {
        this.appliedLayers = set;
    }

    @Override
    public final Set getNames() {
        return this.appliedLayers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppliedLayers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appliedLayers, ((AppliedLayers) obj).appliedLayers)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.appliedLayers.hashCode();
    }

    @Override
    public final String toString() {
        return "Applied(appliedLayers=" + this.appliedLayers + ")";
    }
}

// The SDK's plain feature status value, as the overrides leave it.
package com.belrorix.camerakit.internal;

/**
 * Equality and hashing use all three flags, so two states with the same flags are interchangeable
 * as map keys.
 */
public final class FeatureState implements FeatureStatus {

    public final boolean enabled;
    public final boolean supported;
    public final boolean available;

    public FeatureState(boolean enabled, boolean supported, boolean available) {
        this.enabled = enabled;
        this.supported = supported;
        this.available = available;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isSupported() {
        return supported;
    }

    @Override
    public boolean isAvailable() {
        return available;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another FeatureState can be equal; any other FeatureStatus implementation is
        // unequal even when its three answers match.
        if (!(other instanceof FeatureState)) {
            return false;
        }
        FeatureState that = (FeatureState) other;
        return enabled == that.enabled && supported == that.supported && available == that.available;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so all three false gives
        // (1237*31+1237)*31+1237 = 1228341.
        return ((Boolean.hashCode(enabled) * 31) + Boolean.hashCode(supported)) * 31 + Boolean.hashCode(available);
    }

    @Override
    public String toString() {
        // Flags enabled, not supported and available print as FeatureState(enabled=true,
        // supported=false, available=true).
        return "FeatureState(enabled=" + enabled + ", supported=" + supported + ", available=" + available + ")";
    }
}

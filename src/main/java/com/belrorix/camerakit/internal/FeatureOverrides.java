// The SDK's feature overrides: force a feature on or available, or mark it unsupported, whatever the device reports.
package com.belrorix.camerakit.internal;

public final class FeatureOverrides {

    public final boolean forceEnabled;
    public final boolean disabled;
    public final boolean forceAvailable;

    public FeatureOverrides(boolean forceEnabled, boolean disabled, boolean forceAvailable) {
        this.forceEnabled = forceEnabled;
        this.disabled = disabled;
        this.forceAvailable = forceAvailable;
    }
}

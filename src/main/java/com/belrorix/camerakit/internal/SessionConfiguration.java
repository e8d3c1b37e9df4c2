/*
 * Immutable value holding three session flags: app vendor ID, watermark and the
 * children-protection restriction. equals compares all three, hashCode folds them with multiplier
 * 31, and toString lists them by name.
 */
package com.belrorix.camerakit.internal;

public final class SessionConfiguration {
    public final boolean appVendorIdEnabled;
    public final boolean watermarkEnabled;
    public final boolean childrenProtectionActRestricted;

    public SessionConfiguration() {
        // Every flag defaults to false.
        this(false, false, false);
    }

    public SessionConfiguration(boolean appVendorIdEnabled, boolean watermarkEnabled, boolean childrenProtectionActRestricted) {
        this.appVendorIdEnabled = appVendorIdEnabled;
        this.watermarkEnabled = watermarkEnabled;
        this.childrenProtectionActRestricted = childrenProtectionActRestricted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionConfiguration)) {
            return false;
        }
        SessionConfiguration that = (SessionConfiguration) other;
        if (this.appVendorIdEnabled != that.appVendorIdEnabled) {
            return false;
        }
        if (this.watermarkEnabled != that.watermarkEnabled) {
            return false;
        }
        if (this.childrenProtectionActRestricted != that.childrenProtectionActRestricted) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 0 or 1 in (a*31 + b)*31 + c. All false gives 0, watermark alone
        // gives 31, and all true gives (31+1)*31+1 = 993.
        return (((this.appVendorIdEnabled ? 1 : 0) * 31 + (this.watermarkEnabled ? 1 : 0)) * 31) + (this.childrenProtectionActRestricted ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SessionConfiguration(appVendorIdEnabled=");
        sb.append(this.appVendorIdEnabled);
        sb.append(", watermarkEnabled=");
        sb.append(this.watermarkEnabled);
        sb.append(", childrenProtectionActRestricted=");
        sb.append(this.childrenProtectionActRestricted);
        sb.append(')');
        return sb.toString();
    }
}

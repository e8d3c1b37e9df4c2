/*
 * Wraps one Settings2 reference in a final field set at construction.
 */
package com.belrorix.camerakit.internal;

public final class SettingsHolder {

    public final Settings2 settings;

    public SettingsHolder(Settings2 settings) {
        this.settings = settings;
    }
}

// Stands for the SDK media player's default (empty) configuration of a media item.
package com.belrorix.camerakit.internal;

public final class ConfigDefaults {
    public static final ConfigDefaults EMPTY = new ConfigDefaults();

    private ConfigDefaults() {
    }
}

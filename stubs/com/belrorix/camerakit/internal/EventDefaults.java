// Stands for the SDK's default settings of its diagnostics event sources; DEFAULT is the one set the sources are built with.
package com.belrorix.camerakit.internal;

public final class EventDefaults {
    public static final EventDefaults DEFAULT = new EventDefaults();

    private EventDefaults() {
    }
}

// The camera SDK media player builder's supplier of one of its parts (behaviour read from the call shape in
// CameraSessionConfig): kind 1 hands on the renderers factory it was given; kind 2 builds the player's
// analytics collector for the builder it was given.
package com.belrorix.camerakit.internal;

public final class ProviderSwitch implements ValueProvider2 {
    public final Object value;
    public final int kind;

    public ProviderSwitch(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        if (kind == 2) {
            return new AnalyticsCollector();
        }
        return value;
    }
}

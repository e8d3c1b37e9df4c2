// The camera SDK's audio defaults: the kinds of audio view a lens session starts with (FIRST when nothing else is set).
package com.belrorix.camerakit.internal;

public final class AudioDefaults {
    private AudioDefaults() {
    }

    public enum ViewKind {
        FIRST
    }
}

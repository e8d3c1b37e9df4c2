// Stands for the SDK's lens processor events holder: its Listener type is what a lens session consumer is handed.
package com.belrorix.camerakit.internal;

public final class LensProcessorEvents {
    private LensProcessorEvents() {
    }

    public interface Listener {
    }
}

// Stands for the SDK's default lens core over its native lens engine (not rebuilt): it holds the core settings, lens source,
// its state and size holders, clock and scheduler that DefaultLensCoreSupplier builds it with; the engine itself does nothing visible.
package com.belrorix.camerakit.internal;

public final class DefaultLensCore {
    public final LensCore coreSettings;
    public final LensSource lensSource;
    public final AudioConsumerHolder state;
    public final AudioConsumerHolder size;
    public final ValueConsumer clock;
    public final ExtendedMarker scheduler;

    public DefaultLensCore(LensCore coreSettings, LensSource lensSource, AudioConsumerHolder state, AudioConsumerHolder size, ValueConsumer clock, ExtendedMarker scheduler) {
        this.coreSettings = coreSettings;
        this.lensSource = lensSource;
        this.state = state;
        this.size = size;
        this.clock = clock;
        this.scheduler = scheduler;
    }
}

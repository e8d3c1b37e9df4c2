/*
 * Creates a new DefaultLensCore on each getValue2 call, from the four collaborators given at
 * construction plus two fresh holders: one starting at InitialState and one at a 0 by 0 Size. The
 * supplier keeps no reference to what it returns, and it logs a warning naming DefaultLensCore
 * each time.
 */
package com.belrorix.camerakit.internal;

public final class DefaultLensCoreSupplier extends AbstractSupplier implements ValueProvider3 {
    public final LensCore coreSettings;
    public final LensSource lensSource;
    public final ValueConsumer clock;
    public final ExtendedMarker scheduler;

    public DefaultLensCoreSupplier(LensCore coreSettings,
                             LensSource lensSource,
                             ValueConsumer clock,
                             ExtendedMarker scheduler) {
        super(0);
        this.coreSettings = coreSettings;
        this.lensSource = lensSource;
        this.clock = clock;
        this.scheduler = scheduler;
    }

    @Override
    public Object getValue2() {

        // Holders are made per call, so lens cores from separate calls never share them.
        AudioConsumerHolder firstHolder = new AudioConsumerHolder();
        firstHolder.value = new InitialState();

        AudioConsumerHolder sizeHolder = new AudioConsumerHolder();
        sizeHolder.value = new Size(0,0);

        DefaultLensCore lensCore = new DefaultLensCore(this.coreSettings, this.lensSource, firstHolder, sizeHolder, this.clock, this.scheduler);
        Logger2[] loggers = LogTags.loggers;
        lensCore.toString();
        Logger2.logWarn("DefaultLensCore");
        return lensCore;
    }
}

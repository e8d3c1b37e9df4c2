// The camera SDK's lens-core setup (ComponentProvider2 variant 0): the inputs that a lens core is set up from, held
// together for the setup source that hands them on. Behaviour read from the call shape; the native lens engine
// itself is not rebuilt.
package com.belrorix.camerakit.internal;

import lens.LensOptions;

public final class LensCoreSetup {
    public final ErrorMappingConsumer remappingErrorHandler;
    public final LensStateHolder diagnosticsSink;
    public final StorageConfigMapping storageConfigMapping;
    public final CoreComponent coreComponent;
    public final ConfigurationRepository configurationRepository;
    public final LensOptions lensOptions;
    public final LensEntry lensAssets;
    public final CameraLifecycle cameraLifecycle;
    public final LensServices lensServices;
    public final Observable3 processingDisplayRotationObservable;
    public final Observable3 defaultDisplayRotationObservable;

    public LensCoreSetup(ErrorMappingConsumer remappingErrorHandler, LensStateHolder diagnosticsSink, StorageConfigMapping storageConfigMapping,
                         CoreComponent coreComponent, ConfigurationRepository configurationRepository, LensOptions lensOptions, LensEntry lensAssets,
                         CameraLifecycle cameraLifecycle, LensServices lensServices, Observable3 processingDisplayRotationObservable,
                         Observable3 defaultDisplayRotationObservable) {
        this.remappingErrorHandler = remappingErrorHandler;
        this.diagnosticsSink = diagnosticsSink;
        this.storageConfigMapping = storageConfigMapping;
        this.coreComponent = coreComponent;
        this.configurationRepository = configurationRepository;
        this.lensOptions = lensOptions;
        this.lensAssets = lensAssets;
        this.cameraLifecycle = cameraLifecycle;
        this.lensServices = lensServices;
        this.processingDisplayRotationObservable = processingDisplayRotationObservable;
        this.defaultDisplayRotationObservable = defaultDisplayRotationObservable;
    }
}

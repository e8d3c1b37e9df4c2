// Stands for the SDK's lens core component bundle: what createLensCore builds for the native lens core.
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

/**
 * Holds thirteen collaborators as public final fields, each set once by the constructor and never
 * reassigned, so a built bundle always refers to the same objects; whether those objects change is
 * up to them.
 */
public final class CameraKitComponents {
    public final UriRequestDispatcher uriRequestDispatcher;
    public final LensCoreStorageConfiguration configuration;
    public final DetectorConfig detectorConfig;
    public final ResourceFactory resourceResolver;
    public final ErrorMappingConsumer remappingErrorHandler;
    public final LensComponentProvider lensComponentProvider;
    public final TouchEventHandler fallbackGestureHandler;
    public final TrackingConfiguration trackingConfiguration;
    public final ValueSupplier enabledSupplier;
    public final Observable3 processingDisplayRotationObservable;
    public final Observable3 defaultDisplayRotationObservable;
    public final SourceTargetPair possibleNativeCrashCrumbPicker;
    public final Consumer consumer;

    /**
     * Parameters come in the same order as the fields, and the compiler won't catch two arguments
     * of the same type passed in swapped order, such as the two Observable3 rotation streams, so
     * keep that order when adding or moving a parameter.
     */
    public CameraKitComponents(UriRequestDispatcher uriRequestDispatcher, LensCoreStorageConfiguration configuration, DetectorConfig detectorConfig, ResourceFactory resourceResolver, ErrorMappingConsumer remappingErrorHandler, LensComponentProvider lensComponentProvider, TouchEventHandler fallbackGestureHandler, TrackingConfiguration trackingConfiguration, ValueSupplier enabledSupplier, Observable3 processingDisplayRotationObservable, Observable3 defaultDisplayRotationObservable, SourceTargetPair possibleNativeCrashCrumbPicker, Consumer consumer) {
        // Each argument is stored as given: nothing is checked for null or copied, so a null
        // argument only shows up when code that reads that field uses it.
        this.uriRequestDispatcher = uriRequestDispatcher;
        this.configuration = configuration;
        this.detectorConfig = detectorConfig;
        this.resourceResolver = resourceResolver;
        this.remappingErrorHandler = remappingErrorHandler;
        this.lensComponentProvider = lensComponentProvider;
        this.fallbackGestureHandler = fallbackGestureHandler;
        this.trackingConfiguration = trackingConfiguration;
        this.enabledSupplier = enabledSupplier;
        this.processingDisplayRotationObservable = processingDisplayRotationObservable;
        this.defaultDisplayRotationObservable = defaultDisplayRotationObservable;
        this.possibleNativeCrashCrumbPicker = possibleNativeCrashCrumbPicker;
        this.consumer = consumer;
    }
}

/*
 * Sets up the media picker for a lens core. It creates and initializes the picker state and
 * derives a cached media-items stream from a feature-flag boolean. It then wraps the requests in a
 * Lazy, builds a MediaPicker bound to this controller and registers a dispatch function with
 * lensCore. getRequests reads the requests from that Lazy.
 */
package com.belrorix.camerakit.internal;

public final class MediaPickerController implements ProcessorKey {
    public final LensCore lensCore;
    public final InstanceHolder positionProvider;
    public final MediaState mediaState;
    public final CachedObservable mediaItems;
    public final Lazy requests$delegate;
    public final MediaPicker mediaPicker;

    public MediaPickerController(LensCore lensCore, InstanceHolder systemUiElementsPositionProvider, ConfigurationRepository configRepository) {
        // Both checks throw before any field is assigned, so a null argument never leaves a
        // half-built controller registered with lensCore.
        Preconditions.checkNotNullParameter(lensCore, "lensCore");
        Preconditions.checkNotNullParameter(systemUiElementsPositionProvider, "systemUiElementsPositionProvider");
        this.lensCore = lensCore;
        this.positionProvider = systemUiElementsPositionProvider;
        MediaState mediaState = MediaState.create();
        mediaState.init();
        this.mediaState = mediaState;
        Observable3 streamObservable = configRepository.createProvider(AnimatorTarget.INSTANCE).resolveBoolean(FeatureFlagKey.MEDIA_PICKER_FORCE_SHOW_ALL_MEDIAS);
        OperatorSubscriber operatorSubscriber = new OperatorSubscriber(streamObservable, 6);
        Logger2.checkPositive(16, "initialCapacity");
        this.mediaItems = new CachedObservable(operatorSubscriber);
        LensComponentProvider requestsProvider = new LensComponentProvider(this, 17);
        this.requests$delegate = new Lazy(requestsProvider);
        RequestFactory mediaStateBundleProvider = new RequestFactory(this);
        new Lazy(mediaStateBundleProvider);
        // MediaPicker receives this after mediaState, mediaItems and requests$delegate are
        // assigned, but before the registration with lensCore.
        this.mediaPicker = new MediaPicker(this);
        LensDispatchFunction lensDispatchFunction = new LensDispatchFunction(this, 9);
        // The registration's disposable is added to lensCore.disposables, so its lifetime is tied to
        // that container.
        DisposableHolder disposableHolder = lensCore.register(lensDispatchFunction);
        DisposableHolder disposableHolder2 = disposableHolder;
        CompositeDisposable disposableCollector = lensCore.disposables;
        disposableCollector.add(disposableHolder2);
    }

    @Override
    public final Observable3 getRequests() {
        Object value$iv = this.requests$delegate.getValue();
        // Throws if the Lazy produced null, so callers never receive a null Observable3.
        Preconditions.checkNotNullExpressionValue(value$iv, "<get-requests>(...)");
        return (Observable3)value$iv;
    }
}

package com.belrorix.camerakit.internal;

/**
 * The SDK's media picker setup: the lenses component it works in, its media repository, its
 * configuration and whether it is active.
 */
public final class MediaPickerSetup {
    public DefaultLensesComponent component;
    public DefaultLensesComponent lensesComponent;
    public Object mediaRepository;
    public Boolean active;
    public MediaPickerConfiguration configuration;
}

// Stands for the SDK's no-network back-off source (minified) that ValueProviderFactory kind 21 builds; the
// behaviour is read from the call shape: it holds the back-off bundle (its source stream and state holder).
package com.belrorix.camerakit.internal;

public final class DispatcherSource {
    public final LensBundle backOffProvider;

    public DispatcherSource(LensBundle backOffProvider) {
        this.backOffProvider = backOffProvider;
    }
}

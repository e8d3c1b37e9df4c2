// Stands for the SDK's preview session of a lens core (MappingFunction kind 2, registered for PreviewSession): the lens core together with the holder of its processing resolution.
package com.belrorix.camerakit.internal;

public final class LensStatusSource {
    public final LensCore lensCore;
    public final ResolutionProvider resolutionProvider;

    public LensStatusSource(LensCore lensCore, ResolutionProvider resolutionProvider) {
        this.lensCore = lensCore;
        this.resolutionProvider = resolutionProvider;
    }
}

// The camera SDK's audio processor of a lens core (LensActionFunction kind 12 builds it from the lens core it is handed);
// read from the call shape: it holds the core, the resolution provider and the audio consumer, no user reaches further.
package com.belrorix.camerakit.internal;

public final class AudioLensProcessor {
    public final LensCore lensCore;
    public final ResolutionProvider resolutionProvider;
    public final ValueConsumer audioConsumer;

    public AudioLensProcessor(LensCore lensCore, ResolutionProvider resolutionProvider, ValueConsumer audioConsumer) {
        this.lensCore = lensCore;
        this.resolutionProvider = resolutionProvider;
        this.audioConsumer = audioConsumer;
    }
}

// Stands for the SDK's resolution holder: the processing resolution given to the lens core (starting at the size it is built with).
package com.belrorix.camerakit.internal;

public final class ResolutionProvider {
    public volatile Size2 resolution;

    public ResolutionProvider(Size2 resolution) {
        this.resolution = resolution;
    }
}

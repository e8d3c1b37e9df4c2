// Stands for the SDK's resolution holder: the processing resolution given to the lens core (starting at the size it is built with).
package com.belrorix.camerakit.internal;

public final class ResolutionProvider {
    public volatile Size resolution;

    public ResolutionProvider(Size resolution) {
        this.resolution = resolution;
    }
}

// Stands for the camera SDK's lens media API types: the source of media that the lens media repository reads from.
package com.belrorix.camerakit.internal;

public interface LensMedia {

    /** The media a lens may pick from, as the repository is given it. */
    interface ResourceSource {
    }
}

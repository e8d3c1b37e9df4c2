// Stands for the camera SDK's lens request types: a request for the lens to process, which a lens's uri source subscribes.
package com.belrorix.camerakit.internal;

public final class LensRequests {
    private LensRequests() {
    }

    /** A request for the applied lens to process; subscribed through LensCallbacks.UriSource.subscribeRequest as a processor input. */
    public interface ProcessRequest extends ImageProcessing.Input {
    }
}

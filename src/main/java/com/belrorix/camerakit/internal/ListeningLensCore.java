// The camera SDK's lens core bound to a listener (LensDispatchFunction kind 26 builds it from the lens core it is handed);
// read from the call shape: it holds the core and the listener, no user reaches further.
package com.belrorix.camerakit.internal;

public final class ListeningLensCore {
    public final LensCore lensCore;
    public final CompositeListener listener;

    public ListeningLensCore(LensCore lensCore, CompositeListener listener) {
        this.lensCore = lensCore;
        this.listener = listener;
    }
}

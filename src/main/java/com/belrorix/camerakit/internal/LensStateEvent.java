// The SDK's lens state event of the lens engine's event log (the engine is not rebuilt): an event about one lens, known by its id.
package com.belrorix.camerakit.internal;

public abstract class LensStateEvent {
    public final NonEmptyString lensId;

    protected LensStateEvent(NonEmptyString lensId) {
        this.lensId = lensId;
    }
}

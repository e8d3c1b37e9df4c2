// Stands for the camera SDK's lens-state repository of the lens layer store (Store.repository, read by LensTransformer
// kind 0). Behaviour read from the call shape: contentUpdates is the stream of lens states (LensState) published to it,
// each handed to the observers subscribed at that moment.
package com.belrorix.camerakit.internal;

public final class LensStateRepository {
    private final PublishRelay updates = new PublishRelay();

    public Observable3 contentUpdates() {
        return updates;
    }
}

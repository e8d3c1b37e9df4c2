// Stands for the camera SDK's resource payload for one remote asset of a lens's assets manifest: the manifest item and the lens it belongs to.
package com.belrorix.camerakit.internal;

public final class ManifestItemPayload implements ResourcePayload {
    public final AssetsManifestItem item;
    public final AbstractPayload lensId;

    public ManifestItemPayload(AssetsManifestItem item, AbstractPayload lensId) {
        this.item = item;
        this.lensId = lensId;
    }
}

// Stands for the SDK's lens asset entry: one manifest item of a lens that is to be loaded, with
// the lifecycle (payload) it is loaded under.
package com.belrorix.camerakit.internal;

public final class AssetEntry {
    public final AssetsManifestItem item;
    public final AbstractPayload lifecycle;

    public AssetEntry(AssetsManifestItem item, AbstractPayload lifecycle) {
        this.item = item;
        this.lifecycle = lifecycle;
    }
}

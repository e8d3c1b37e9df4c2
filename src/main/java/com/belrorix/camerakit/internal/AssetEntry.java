// Stands for the SDK's lens asset entry: one manifest item of a lens that is to be loaded, with
// the lifecycle (payload) it is loaded under. It is the manifest item payload (ManifestItemPayload) under the name
// Constants uses; lifecycle is its lens id.
package com.belrorix.camerakit.internal;

public class AssetEntry extends ManifestItemPayload {
    public final AbstractPayload lifecycle;

    public AssetEntry(AssetsManifestItem item, AbstractPayload lifecycle) {
        super(item, lifecycle);
        this.lifecycle = lifecycle;
    }
}

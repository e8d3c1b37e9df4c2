// Stands for the camera SDK's callback of a remote asset load from a content URI (kind 4, the one its
// users build): when the asset source has located the asset, the location it gives is handed to the lens
// core as the remote asset's uri (behaviour read from the call shape).
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.LSCoreManagerWrapper;

public final class AssetLoadAction implements ValueConsumer {
    public final RemoteAssetsProcessor processor;
    public final String key;
    public final RemoteAssetDescriptor descriptor;
    public final int kind;

    public AssetLoadAction(RemoteAssetsProcessor processor, String key, RemoteAssetDescriptor descriptor, int kind) {
        this.processor = processor;
        this.key = key;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public final void accept(Object located) {
        String uri = located == null ? "" : located.toString();
        String lensId = ByteArrayUtils.getStringOrNull(this.descriptor.lensId);
        String assetId = this.descriptor.assetId.text;
        LensCore lensCore = this.processor.lensCore;
        lensCore.disposables.add(lensCore.register(core -> {
            ((LSCoreManagerWrapper) core).provideRemoteAsset(assetId, lensId == null ? "" : lensId, uri);
            return kotlin.Unit.INSTANCE;
        }));
    }
}

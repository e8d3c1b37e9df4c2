package com.belrorix.camerakit.internal;

/**
 * The SDK's request for one asset of a lens: the manifest item and the id of the lens it belongs to. It is the
 * manifest item payload (ManifestItemPayload, as AssetEntry) under the name LensCachingTransformer uses.
 */
public final class LensAssetRequest extends AssetEntry {

    public LensAssetRequest(AssetsManifestItem item, NonEmptyString lensId) {
        super(item, lensId);
    }
}

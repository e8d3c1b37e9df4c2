// Stands for the SDK's media asset source: an asset source that a media picker lists (PresetImage), naming its asset id.
package com.belrorix.camerakit.internal;

public abstract class MediaAssetSource extends AssetSource {

    /**
     * Implementations return the asset as a NonEmptyString.
     */
    public abstract NonEmptyString getAsset();
}

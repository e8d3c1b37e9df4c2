package com.belrorix.camerakit.internal;

public abstract class AssetSource {

    /**
     * Implementations return the asset as a NonEmptyString.
     */
    public abstract NonEmptyString getAsset();
}

package com.belrorix.camerakit.internal;

public abstract class AssetSource {

    /**
     * Implementations return the asset as a NonEmptyString; a marker source (user-generated, dynamic) has
     * none and answers null.
     */
    public NonEmptyString getAsset() {
        return null;
    }
}

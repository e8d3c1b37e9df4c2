// The SDK's downloadable variant of an asset: where it is, its path inside the archive, and its checksum when known.
package com.belrorix.camerakit.internal;

public final class AssetVariant {
    public final UriBase location;
    public final AssetPath assetPath;
    public final String variantPath;
    public final Checksum checksum;

    /** Bits of defaults give null: 2 the asset path, 4 the variant path, 8 the checksum. */
    public AssetVariant(UriBase location, AssetPath assetPath, String variantPath, Checksum checksum, int defaults) {
        this.location = location;
        this.assetPath = (defaults & 2) != 0 ? null : assetPath;
        this.variantPath = (defaults & 4) != 0 ? null : variantPath;
        this.checksum = (defaults & 8) != 0 ? null : checksum;
    }
}

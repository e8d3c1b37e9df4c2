// Stands for the camera SDK's download spec of a lens asset: the asset id, its variants by kind and the spec kind (6 for
// one verified variant, 5 for an unverified one stored under three kinds).
package com.belrorix.camerakit.internal;

import java.util.Map;

public final class DownloadSpec {
    public final NonEmptyString assetId;
    public final Map variants;
    public final int kind;
    public final int retries;

    /** Bit 8 of defaults gives retries its default, 0. */
    public DownloadSpec(NonEmptyString assetId, Map variants, int kind, int retries, int defaults) {
        this.assetId = assetId;
        this.variants = variants;
        this.kind = kind;
        this.retries = (defaults & 8) != 0 ? 0 : retries;
    }

    @Override
    public String toString() {
        return "DownloadSpec(assetId=" + assetId + ", variants=" + variants + ", kind=" + kind + ')';
    }
}

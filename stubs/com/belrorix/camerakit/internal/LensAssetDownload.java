// Stands for the camera SDK's record of one lens asset download.
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class LensAssetDownload extends BusinessMetric {
    public final String assetId;
    public final double latencySeconds;
    public final long sizeBytes;
    public final boolean automatic;
    public final long timestamp;

    public LensAssetDownload(String assetId, double latencySeconds, long sizeBytes, boolean automatic, long timestamp) {
        this.assetId = assetId;
        this.latencySeconds = latencySeconds;
        this.sizeBytes = sizeBytes;
        this.automatic = automatic;
        this.timestamp = timestamp;
    }

    @Override
    public final long getTimeMillis() {
        return timestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LensAssetDownload)) {
            return false;
        }
        LensAssetDownload other = (LensAssetDownload) o;
        return Objects.equals(assetId, other.assetId)
                && Double.compare(latencySeconds, other.latencySeconds) == 0
                && sizeBytes == other.sizeBytes
                && automatic == other.automatic
                && timestamp == other.timestamp;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(assetId, latencySeconds, sizeBytes, automatic, timestamp);
    }
}

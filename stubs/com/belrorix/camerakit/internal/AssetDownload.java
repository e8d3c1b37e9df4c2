// The SDK's business metric for one asset download: asset id, download time (s), size, whether automatic, timestamp.
package com.belrorix.camerakit.internal;

public final class AssetDownload extends BusinessMetric {
    public final String assetId;
    public final double downloadTimeSec;
    public final long sizeBytes;
    public final boolean automatic;
    public final long timestamp;

    public AssetDownload(String assetId, double downloadTimeSec, long sizeBytes, boolean automatic, long timestamp) {
        this.assetId = assetId;
        this.downloadTimeSec = downloadTimeSec;
        this.sizeBytes = sizeBytes;
        this.automatic = automatic;
        this.timestamp = timestamp;
    }

    @Override
    public final long getTimeMillis() {
        return timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssetDownload)) {
            return false;
        }
        AssetDownload other = (AssetDownload) obj;
        return assetId.equals(other.assetId) && Double.compare(downloadTimeSec, other.downloadTimeSec) == 0
                && sizeBytes == other.sizeBytes && automatic == other.automatic && timestamp == other.timestamp;
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(assetId, downloadTimeSec, sizeBytes, automatic, timestamp);
    }

    @Override
    public final String toString() {
        return "AssetDownload(assetId=" + assetId + ", downloadTimeSec=" + downloadTimeSec + ", sizeBytes="
                + sizeBytes + ", automatic=" + automatic + ", timestamp=" + timestamp + ")";
    }
}

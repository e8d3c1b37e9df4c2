// Stands for the camera SDK's download of one lens content asset: the asset id, the lens or group that owns it and the
// content type (1 to 3) it is fetched as.
package com.belrorix.camerakit.internal;

public final class ContentDownload {
    public final NonEmptyString assetId;
    public final NonEmptyString ownerId;
    public final int contentType;

    public ContentDownload(NonEmptyString assetId, NonEmptyString ownerId, int contentType) {
        this.assetId = assetId;
        this.ownerId = ownerId;
        this.contentType = contentType;
    }

    @Override
    public String toString() {
        return "ContentDownload(assetId=" + assetId + ", ownerId=" + ownerId + ", contentType=" + contentType + ')';
    }
}

// Stands for the camera SDK's download event telling that downloaded content failed its validation (the content it was checked against).
package com.belrorix.camerakit.internal;

public final class ContentValidationFailed extends AbstractLensBase {
    public final DownloadContent asset;

    public ContentValidationFailed(DownloadContent asset) {
        super();
        Intrinsics.checkNotNullParameter(asset, "asset");
        this.asset = asset;
    }
}

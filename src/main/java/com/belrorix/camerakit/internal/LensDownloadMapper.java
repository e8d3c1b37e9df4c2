// Stands for the SDK's result mapper of a finished lens asset download: the download's value is the asset result.
package com.belrorix.camerakit.internal;

public final class LensDownloadMapper implements Function3 {
    public static final LensDownloadMapper INSTANCE = new LensDownloadMapper();

    private LensDownloadMapper() {
    }

    @Override
    public final Object apply(Object download) {
        return download;
    }
}

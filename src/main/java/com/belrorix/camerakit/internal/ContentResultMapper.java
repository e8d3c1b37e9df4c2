// Stands for the SDK's result mapper of a finished lens content download: the download's value is the asset result.
package com.belrorix.camerakit.internal;

public final class ContentResultMapper implements Function3 {
    public static final ContentResultMapper INSTANCE = new ContentResultMapper();

    private ContentResultMapper() {
    }

    @Override
    public final Object apply(Object download) {
        return download;
    }
}

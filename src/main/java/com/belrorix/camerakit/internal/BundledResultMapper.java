// Stands for the SDK's result mapper of a finished bundled asset download: the download's value is the asset result.
package com.belrorix.camerakit.internal;

public final class BundledResultMapper implements Function3 {
    public static final BundledResultMapper INSTANCE = new BundledResultMapper();

    private BundledResultMapper() {
    }

    @Override
    public final Object apply(Object download) {
        return download;
    }
}

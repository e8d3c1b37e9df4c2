// Stands for the SDK's result mapper of a finished verified asset download: the download's value is the asset result.
package com.belrorix.camerakit.internal;

public final class VerifiedResultMapper implements Function3 {
    public static final VerifiedResultMapper INSTANCE = new VerifiedResultMapper();

    private VerifiedResultMapper() {
    }

    @Override
    public final Object apply(Object download) {
        return download;
    }
}

// Stands for the SDK's result mapper of a finished encrypted asset download: the download's value is the asset result.
package com.belrorix.camerakit.internal;

public final class EncryptedResultMapper implements Function3 {
    public static final EncryptedResultMapper INSTANCE = new EncryptedResultMapper();

    private EncryptedResultMapper() {
    }

    @Override
    public final Object apply(Object download) {
        return download;
    }
}

// Stands for the SDK's result mapper of a lens icon lookup: the download's value is the asset result.
package com.belrorix.camerakit.internal;

public final class IconResultMapper implements Function3 {
    public static final IconResultMapper INSTANCE = new IconResultMapper();

    private IconResultMapper() {
    }

    @Override
    public final Object apply(Object download) {
        return download;
    }
}

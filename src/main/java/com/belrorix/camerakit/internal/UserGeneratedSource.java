package com.belrorix.camerakit.internal;

/** The source of assets the user makes on the device. */
public final class UserGeneratedSource extends AssetSource {
    public static final UserGeneratedSource INSTANCE = new UserGeneratedSource();

    private UserGeneratedSource() {
    }

    @Override
    public final String toString() {
        return "UserGenerated";
    }
}

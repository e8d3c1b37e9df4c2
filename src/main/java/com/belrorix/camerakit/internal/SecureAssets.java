// Stands for the SDK's remote asset kind of encrypted downloads: ENCRYPTED marks an asset that needs its checksum and key.
package com.belrorix.camerakit.internal;

public final class SecureAssets implements RemoteAsset {
    public static final SecureAssets ENCRYPTED = new SecureAssets("encrypted");

    public final String name;

    private SecureAssets(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}

// Stands for the SDK's asset root payload mapper: maps each lens to the payload that an assets provider fetches for it.
package com.belrorix.camerakit.internal;

public final class AssetRoot implements PayloadMapper {
    public static final AssetRoot DEFAULT = new AssetRoot("asset-root");

    public final String label;

    private AssetRoot(String label) {
        this.label = label;
    }

    @Override
    public final LensPayload map(Lens lens) {
        return new SelectedLensPayload(lens, label);
    }

    @Override
    public final String toString() {
        return label;
    }
}

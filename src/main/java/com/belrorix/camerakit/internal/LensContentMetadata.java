// Stands for the camera SDK's metadata of an opened lens content: the widest camera facing the lens allows (1 front only, 0 no limit).
package com.belrorix.camerakit.internal;

public final class LensContentMetadata {
    /** No facing limit: nothing in the opened content narrows it. */
    public static final LensContentMetadata UNRESTRICTED = new LensContentMetadata(0);

    public final int maxAllowedFacing;

    public LensContentMetadata(int maxAllowedFacing) {
        this.maxAllowedFacing = maxAllowedFacing;
    }

    public final int getMaxAllowedFacing() {
        return this.maxAllowedFacing;
    }
}

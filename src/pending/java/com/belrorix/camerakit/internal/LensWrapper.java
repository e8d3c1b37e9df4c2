// Stands for the camera SDK's holder of the lens that an adjustment or watermark is applied with.
package com.belrorix.camerakit.internal;

public final class LensWrapper {
    public final Lens lens;

    public LensWrapper(Lens lens) {
        this.lens = lens;
    }
}

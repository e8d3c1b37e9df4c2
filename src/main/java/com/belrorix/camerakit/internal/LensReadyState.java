// Stands for the camera SDK's lens lifecycle state of a lens that is ready.
package com.belrorix.camerakit.internal;

public final class LensReadyState extends AbstractHolderBase {
    public final NonEmptyString lensId;

    public LensReadyState(NonEmptyString lensId) {
        this.lensId = lensId;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof LensReadyState && lensId.equals(((LensReadyState) other).lensId));
    }

    @Override
    public final int hashCode() {
        return lensId.hashCode();
    }
}

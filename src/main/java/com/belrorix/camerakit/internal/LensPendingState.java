// Stands for the camera SDK's lens lifecycle state of a lens that is waiting to be activated.
package com.belrorix.camerakit.internal;

public final class LensPendingState extends AbstractHolderBase {
    public final NonEmptyString lensId;

    public LensPendingState(NonEmptyString lensId) {
        this.lensId = lensId;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof LensPendingState && lensId.equals(((LensPendingState) other).lensId));
    }

    @Override
    public final int hashCode() {
        return lensId.hashCode();
    }
}

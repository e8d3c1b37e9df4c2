// Stands for the camera SDK's lens lifecycle state of a lens that is being activated.
package com.belrorix.camerakit.internal;

public final class LensActivatingState extends AbstractHolderBase {
    public final NonEmptyString lensId;

    public LensActivatingState(NonEmptyString lensId) {
        this.lensId = lensId;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof LensActivatingState && lensId.equals(((LensActivatingState) other).lensId));
    }

    @Override
    public final int hashCode() {
        return lensId.hashCode();
    }
}

// Stands for the camera SDK's lens lifecycle state of a lens event (behaviour read from the call shape:
// Constants kind 6 reads its lensId beside the ready, activating and pending states; the wire message
// LensEvent keeps its own name).
package com.belrorix.camerakit.internal;

public final class LensEventState extends AbstractHolderBase {
    public final NonEmptyString lensId;

    public LensEventState(NonEmptyString lensId) {
        this.lensId = lensId;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof LensEventState && lensId.equals(((LensEventState) other).lensId));
    }

    @Override
    public final int hashCode() {
        return lensId.hashCode();
    }
}

package com.belrorix.camerakit.internal;

/**
 * The SDK's lens item: one lens of a lens list, known by its id.
 */
public final class LensItem {
    public final NonEmptyString lensId;

    public LensItem(NonEmptyString lensId) {
        this.lensId = lensId;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof LensItem && this.lensId.equals(((LensItem) other).lensId));
    }

    @Override
    public final int hashCode() {
        return this.lensId.hashCode();
    }

    @Override
    public final String toString() {
        return "LensItem(lensId=" + this.lensId + ")";
    }
}

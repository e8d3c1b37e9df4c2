// Stands for the camera SDK's record of a lens that has just been applied.
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class LensAppliedEvent {
    public final String lensId;

    public LensAppliedEvent(String lensId) {
        this.lensId = lensId;
    }

    /** The event of the lens whose id payload is given (the payload's text is the id). */
    public LensAppliedEvent(AbstractPayload lensId) {
        this(lensId.toString());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LensAppliedEvent)) {
            return false;
        }
        LensAppliedEvent other = (LensAppliedEvent) o;
        return Objects.equals(lensId, other.lensId);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(lensId);
    }
}

package com.belrorix.camerakit.internal;

public interface LensAdjustmentsRepository {

    /**
     * Returns the adjustments observer for the given stream.
     */
    Observer adjustmentsFor(AbstractKeyValueMatcher stream);
}

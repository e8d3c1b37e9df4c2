package com.belrorix.camerakit.internal;

public interface LensAdjustmentsRepository {

    /**
     * Returns the adjustments observer for the given stream.
     */
    Observer adjustmentsFor(AbstractKeyValueMatcher stream);

    /** The adjustments observer for the given criteria (adjustmentsFor, under the name the lens-group lookup calls). */
    default Observer query(AbstractKeyValueMatcher criteria) {
        return adjustmentsFor(criteria);
    }
}

package com.belrorix.camerakit.internal;

/**
 * The track groups of a playback period.
 */
public final class PeriodState {
    /** How many track groups the period has; a period made without tracks has none. */
    public int size;
}

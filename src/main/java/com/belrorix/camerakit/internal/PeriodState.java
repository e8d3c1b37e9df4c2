package com.belrorix.camerakit.internal;

/**
 * The track groups of a playback period.
 */
public final class PeriodState {
}

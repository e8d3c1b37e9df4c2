package com.belrorix.camerakit.internal;

/**
 * A playback position, as reported before and after a discontinuity.
 */
public final class PositionState {
}

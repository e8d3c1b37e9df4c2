package config;

import geometry.PointValue;

import session.SessionCallback;

/**
 * Focus and metering at one point of the preview; a timeout of 0 keeps it until it is cancelled.
 */
public final class ViewConfig implements SessionCallback {
    public final PointValue point;
    public long timeout;

    public ViewConfig(PointValue point) {
        this.point = point;
    }

    /**
     * A copy of another configuration.
     */
    public ViewConfig(ViewConfig other) {
        this.point = other.point;
        this.timeout = other.timeout;
    }
}

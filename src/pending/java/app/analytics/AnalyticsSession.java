/*
 * On close, reads the object stored under a fixed key in the saved state handle and branches on
 * its class: one class sets a static flag to false, one is ignored, and any other class throws. No
 * entry means no action.
 */
package app.analytics;

import app.dispatch.LoaderException;

import androidx.lifecycle.d1_2;

import com.google.android.gms.internal.measurement.g5_2;

public final class AnalyticsSession implements AutoCloseable {
    public final d1_2 savedStateHandle;

    public AnalyticsSession(d1_2 savedStateHandle) {
        super();
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    public void close() {
        SeatStatus2 localSession = (SeatStatus2)this.savedStateHandle.a("STRIPE_ANALYTICS_LOCAL_SESSION");
        if (localSession != null) {
            if (localSession instanceof SeatRowViewModel) {
                g5_2.a = false;
            } else if (localSession instanceof CinemaArea) {
            } else {
                throw new LoaderException(13);
            }
        }
    }

}

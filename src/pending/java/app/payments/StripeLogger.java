/*
 * Logger with two levels: NO_OP (0) drops everything, while any other level, ACTIVE (1) included,
 * writes under one fixed tag. u writes a fixed info line through android.util.Log, and p hands its
 * message and throwable to io.sentry.android.core.r0.d.
 */
package app.payments;

import android.util.Log;

public final class StripeLogger extends com.bumptech.glide.d_2 {
    public static final StripeLogger NO_OP = new StripeLogger(0);
    public static final StripeLogger ACTIVE = new StripeLogger(1);
    public final int level;

    public StripeLogger(int i) {
        this.level = i;
    }

    @Override
    public final void u() {
        switch (this.level) {
            case 0: {
                return;
            }
            default: {
                Log.i("StripeSdk", "Make initial challenge request.");
            }
        }
    }

    private void ignoreError(String message, Throwable throwable) {
    }

    private void ignoreInfo() {
    }

    @Override
    public final void p(final String logMessage, final Throwable throwable) {
        switch (this.level) {
            case 0: {
                return;
            }
            default: {
                io.sentry.android.core.r0.d("StripeSdk", logMessage, throwable);
            }
        }
    }
}

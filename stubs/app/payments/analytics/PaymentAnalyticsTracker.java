// Stand-in for the card payment SDK's API repository, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.coroutine.SuspendAction
// uses and makes no API calls.
package app.payments.analytics;

import android.content.Context;

/** The repository's context, whose cache directory holds the HTTP response cache. */
public class PaymentAnalyticsTracker {
    public final Context context;

    public PaymentAnalyticsTracker(Context context) {
        this.context = context;
    }
}

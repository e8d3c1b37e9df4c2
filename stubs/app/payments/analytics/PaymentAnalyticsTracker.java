// Stand-in for the card payment SDK's API repository, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.coroutine.SuspendAction
// and androidx.lifecycle.DispatchingLambda use and makes no API calls.
package app.payments.analytics;

import android.content.Context;

import reporting.AnalyticsRequestExecutor;
import reporting.AnalyticsRequestFactory;

/** The repository's context, whose cache directory holds the HTTP response cache. */
public class PaymentAnalyticsTracker {
    public final Context context;
    /** Builds the analytics requests of the calls made through this repository. */
    public final AnalyticsRequestFactory requestFactory = new AnalyticsRequestFactory();
    /** Sends the analytics requests built by requestFactory. */
    public final AnalyticsRequestExecutor requestExecutor = new AnalyticsRequestExecutor();

    public PaymentAnalyticsTracker(Context context) {
        this.context = context;
    }

    /** The message reported for a failed call: the failure's message, none for a success. */
    public String errorMessage(Throwable failure) {
        return failure == null ? null : failure.getMessage();
    }
}

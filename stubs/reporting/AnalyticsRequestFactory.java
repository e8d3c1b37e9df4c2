// Stand-in for the card payment SDK's analytics request factory, under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.coroutine.SuspendAction uses.
package reporting;

import com.stripe.android.networking.PaymentAnalyticsEvent;

import java.util.Map;

/** Builds the request that reports one analytics event. */
public class AnalyticsRequestFactory {

    /** The event with its extra parameters, ready for an AnalyticsRequestExecutor. */
    public static final class Request {
        public final PaymentAnalyticsEvent event;
        public final Map<String, ?> params;

        public Request(PaymentAnalyticsEvent event, Map<String, ?> params) {
            this.event = event;
            this.params = params;
        }
    }

    public Request createRequest(PaymentAnalyticsEvent event, Map<String, ?> params) {
        return new Request(event, params);
    }
}

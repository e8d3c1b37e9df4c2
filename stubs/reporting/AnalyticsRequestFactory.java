// Stand-in for the card payment SDK's analytics request factory, under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.coroutine.SuspendAction and app.SuspendActionLambda use.
package reporting;

import analytics.EventParams;
import com.stripe.android.networking.PaymentAnalyticsEvent;

import java.util.Map;

/** Builds the request that reports one analytics event. */
public class AnalyticsRequestFactory {

    /** The event with its extra parameters, ready for an AnalyticsRequestExecutor. */
    public static final class Request {
        public final PaymentAnalyticsEvent event;
        public final Map<String, ?> params;
        /** An event named by its own eventName, for events that are not PaymentAnalyticsEvents. */
        public final EventParams namedEvent;

        public Request(PaymentAnalyticsEvent event, Map<String, ?> params) {
            this.event = event;
            this.params = params;
            this.namedEvent = null;
        }

        public Request(EventParams event, Map<String, ?> params) {
            this.event = null;
            this.params = params;
            this.namedEvent = event;
        }
    }

    public Request createRequest(PaymentAnalyticsEvent event, Map<String, ?> params) {
        return new Request(event, params);
    }

    public Request createRequest(EventParams event, Map<String, ?> params) {
        return new Request(event, params);
    }
}

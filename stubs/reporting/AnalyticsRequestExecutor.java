// Stand-in for the card payment SDK's analytics sender, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.coroutine.SuspendAction
// uses; it sends nothing and keeps the requests it was handed, in order.
package reporting;

import java.util.ArrayList;
import java.util.List;

/** Sends analytics requests without waiting for them. */
public class AnalyticsRequestExecutor {
    public final List<AnalyticsRequestFactory.Request> sent = new ArrayList<>();

    public void executeAsync(AnalyticsRequestFactory.Request request) {
        sent.add(request);
    }
}

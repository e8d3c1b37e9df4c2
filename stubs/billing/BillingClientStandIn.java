/*
 * Stand-in for the Play Billing client that an analytics SDK's purchase logging reaches by
 * reflection (the billing service is not rebuilt): every query is answered at once with no
 * products, as for a user who bought nothing.
 */
package billing;

import java.util.Collections;
import java.util.List;

public final class BillingClientStandIn {
    /** Told of the answer to a product query. */
    public interface ResponseListener {
        void onResponse(Object billingResult, List<?> details);
    }

    /** The parameters of one product query. */
    public static final class QueryParams {
        public final BillingQueryType type;
        public final List<?> productIds;

        public QueryParams(BillingQueryType type, List<?> productIds) {
            this.type = type;
            this.productIds = productIds;
        }
    }

    public void query(QueryParams params, ResponseListener listener) {
        listener.onResponse(null, Collections.emptyList());
    }
}

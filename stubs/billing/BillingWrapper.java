/*
 * Stand-in for an analytics SDK's wrapper of the newer Play Billing client, reached by reflection
 * (the billing service is not rebuilt): the listener type, the query method and the client that
 * answers it.
 */
package billing;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class BillingWrapper {
    public final Class<?> listenerClass = BillingClientStandIn.ResponseListener.class;
    public final Class<?> clientClass = BillingClientStandIn.class;
    public final Method queryMethod;
    public final Object client = new BillingClientStandIn();

    public BillingWrapper() {
        try {
            queryMethod = clientClass.getMethod("query", BillingClientStandIn.QueryParams.class,
                    BillingClientStandIn.ResponseListener.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The parameters of a product query, or null when there is nothing to ask for. */
    public Object buildParams(BillingQueryType type, ArrayList<?> productIds) {
        if (productIds.isEmpty()) {
            return null;
        }
        return new BillingClientStandIn.QueryParams(type, productIds);
    }
}

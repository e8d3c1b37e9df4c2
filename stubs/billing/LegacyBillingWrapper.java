/*
 * Stand-in for an analytics SDK's wrapper of the older Play Billing client, reached by reflection
 * (the billing service is not rebuilt): the listener type, the query method and the client that
 * answers it.
 */
package billing;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class LegacyBillingWrapper {
    /** Builds the parameters of a product query. */
    public static final class ParamsBuilder {
        public Object build(BillingQueryType type, ArrayList<?> productIds) {
            return new BillingClientStandIn.QueryParams(type, productIds);
        }
    }

    public final Class<?> listenerClass = BillingClientStandIn.ResponseListener.class;
    public final ParamsBuilder paramsBuilder = new ParamsBuilder();
    public final Class<?> clientClass = BillingClientStandIn.class;
    public final Method queryMethod;
    public final Object client = new BillingClientStandIn();

    public LegacyBillingWrapper() {
        try {
            queryMethod = clientClass.getMethod("query", BillingClientStandIn.QueryParams.class,
                    BillingClientStandIn.ResponseListener.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }
}

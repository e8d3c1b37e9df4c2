/*
 * Continuation for the static BillingCacheStore.loadCustomer, which receives the owning store
 * explicitly. store and request keep locals across suspensions, and each resume records the value
 * and re-enters with a null second argument.
 */
package app.payments;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.models.RequestModel;

public final class CustomerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BillingCacheStore this$0;
    public BillingCacheStore store;
    public RequestModel request;

    public CustomerContinuation(BillingCacheStore billingCacheStore, ContinuationImpl completion) {
        super(completion);
        this.this$0 = billingCacheStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the frame as resumed before re-entering the suspend method.
        this.label |= Integer.MIN_VALUE;
        return BillingCacheStore.loadCustomer(this.this$0, null, this);
    }
}

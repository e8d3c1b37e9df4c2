/*
 * Continuation for a suspending call on BillingCacheMaps. Each resumption stores the delivered
 * value in result, marks label, and calls back into resume with itself.
 */
package app.ui.compose;

public final class ShowSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BillingCacheMaps L$0;
    public Object result;
    public int label;
    public final BillingCacheMaps this$0;

    public ShowSuspendContinuation(BillingCacheMaps billingCacheMaps, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = billingCacheMaps;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the lower 31 bits, e.g. label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument, and this continuation carries the stored result and
        // label.
        return this.this$0.resume(null, this);
    }
}

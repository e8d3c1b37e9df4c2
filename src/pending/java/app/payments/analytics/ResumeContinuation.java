/*
 * A continuation that stores the resume value, marks its label and calls tracker.execute again
 * with itself as the continuation. It returns the suspension marker unchanged and wraps any other
 * outcome in a Result.
 */
package app.payments.analytics;

import core.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {

    // Value handed in when the coroutine resumes.
    public Object result;

    // Coroutine label; the sign bit marks a resumed call.
    public int label;
    public final PaymentAnalyticsTracker tracker;

    public ResumeContinuation(PaymentAnalyticsTracker paymentAnalyticsTracker, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.tracker = paymentAnalyticsTracker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For example, label 1 becomes 0x80000001, so the low bits still hold the state while the
        // sign bit is set.
        this.label |= Integer.MIN_VALUE;
        // The other three arguments are null; the state execute needs travels in this
        // continuation.
        Object result2 = this.tracker.execute(null, null, this, null);
        // Passing the marker through lets the caller know the work is still suspended.
        return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : new Result(result2);
    }

}

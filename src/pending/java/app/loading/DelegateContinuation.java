/*
 * Holds suspension state for Loader.delegate. The fields keep the loader, fragment manager, tag,
 * name and last result across suspensions, and invokeSuspend re-enters delegate with null
 * arguments and this continuation.
 */
package app.loading;

import androidx.fragment.app.g0_2;

public final class DelegateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int resumeLabel;
    public Loader loader;
    public g0_2 fragmentManager;
    public String tag;
    public String name;
    public Object result;
    public final Loader this$0;

    /**
     * completion is the caller's continuation, resumed when delegate finishes; owner is the Loader
     * whose delegate is re-entered.
     */
    public DelegateContinuation(Loader owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption of the suspended function.
        this.resumeLabel |= Integer.MIN_VALUE;
        // The inputs are passed as null here; on this path delegate receives this continuation
        // with the resume flag set.
        return this.this$0.delegate(null, null, null, this);
    }
}

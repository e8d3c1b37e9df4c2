/*
 * Continuation for view.update that stores the resume result and sets label's sign bit. It then
 * re-enters view.update with itself, passing null as the first argument.
 */
package paymentsheet;

import app.checkout.SuspendBranchFunction;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final SuspendBranchFunction view;

    public ViewContinuation(SuspendBranchFunction view, Continuation completion) {
        super(completion);
        this.view = view;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return view.update(null, this);
    }
}

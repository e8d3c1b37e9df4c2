/*
 * Continuation for IntentConfirmer.confirm. request keeps a RequestModel across suspensions, and
 * each resume stores the value in result, then re-enters confirm with a null first argument and
 * this frame.
 */
package app.payments;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.models.RequestModel;

public final class ConfirmIntentContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public RequestModel request;
    public final IntentConfirmer this$0;

    public ConfirmIntentContinuation(IntentConfirmer intentConfirmer, ContinuationImpl completion) {
        super(completion);
        this.this$0 = intentConfirmer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the frame as resumed before re-entering the suspend method.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.confirm(null, this);
    }
}

/*
 * Keeps the paused state of CandyBarScreen.fetchResult: its IntentResult, the resumed value and
 * the label. It resumes by calling that method again on the owner.
 */
package app.billboard2;

import app.model.IntentResult;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchResultContinuation extends ContinuationImpl {
    public IntentResult intentResult;
    public Object result;
    public int label;
    public final CandyBarScreen owner;

    public FetchResultContinuation(CandyBarScreen owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Null arguments are passed because the saved state travels in this continuation.
        return this.owner.fetchResult(null, null, this);
    }
}

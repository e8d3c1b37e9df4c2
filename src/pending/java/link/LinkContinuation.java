/*
 * Continuation object for owner.collectState that holds the resume result, a label and saved
 * state. On resumption it re-enters collectState with itself as the continuation.
 */
package link;

import app.core.ViewModelStoreHolder;
import app.parcel2.NextState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LinkContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public Object state;

    public NextState animator;

    public boolean flag;

    public final ViewModelStoreHolder owner;

    public LinkContinuation(ViewModelStoreHolder owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets the sign bit and keeps the low 31 bits, so label 1
        // becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        return owner.collectState(null, null, null, this);
    }
}

/*
 * Resumes a suspended RemoteApi.createEffect call: invokeSuspend keeps the delivered value, flags
 * label and calls createEffect again with four nulls and itself as continuation.
 */
package remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import core.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RemoteContinuationTwo extends ContinuationImpl {

    public final RemoteApi owner;

    public int label;
    public Object result;

    public RemoteContinuationTwo(RemoteApi owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags a resumed call for the owner's state machine
        this.label |= 0x80000000;
        final Object outcome = owner.createEffect(null, null, null, null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        // Only an outcome other than the COROUTINE_SUSPENDED marker is wrapped in a Result; the
        // marker goes back as is.
        return new Result(outcome);
    }

}

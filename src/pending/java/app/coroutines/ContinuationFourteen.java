/*
 * Resumes a suspended SuspendingService.toggle call: invokeSuspend keeps the delivered value,
 * flags label and calls toggle again with null, false and itself as continuation.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import core.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContinuationFourteen extends ContinuationImpl {

    public final SuspendingService owner;

    public int label;
    public Object result;

    public ContinuationFourteen(SuspendingService owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags a resumed call for the owner's state machine
        this.label |= 0x80000000;
        final Object outcome = owner.toggle(null, false, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        // A finished outcome is boxed in a Result; the COROUTINE_SUSPENDED marker was already
        // returned unwrapped above.
        return new Result(outcome);
    }

}

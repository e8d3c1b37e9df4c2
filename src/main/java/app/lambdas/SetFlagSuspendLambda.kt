/*
 * A three-argument suspend lambda whose invoke builds a fresh instance bound to the continuation
 * in the third argument, then runs its body at once; the body sets the shared boolean ref to true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

internal class SetFlagSuspendLambda(
    @JvmField val flagRef: Ref.BooleanRef,
    continuation: Continuation<Any?>?,
) : SuspendLambda(3, continuation), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val lambda = SetFlagSuspendLambda(flagRef, p3 as Continuation<Any?>?)
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here, before the flag is set.
        result.getOrThrow()
        flagRef.element = true
        return Unit
    }
}

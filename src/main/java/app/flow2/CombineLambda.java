/*
 * Combines three boolean inputs into one result that is true only when all three are true. invoke
 * unboxes the three values, copies them onto a fresh instance and runs invokeSuspend at once,
 * which reads them back and returns their conjunction without suspending.
 */
package app.flow2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function4;

import kotlin.ResultKt;

public final class CombineLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    public boolean first;

    public boolean second;

    public boolean third;

    /**
     * The arity goes straight to SuspendLambda; invoke passes 4, for the three values plus the
     * continuation.
     */
    public CombineLambda(int arity, Continuation<Object> completion) {

        super(arity, completion);
    }

    @Override
    public final Object invoke(Object thisValue, Object arguments, Object target, Object key) {

        boolean first = (Boolean) thisValue;

        boolean second = (Boolean) arguments;

        boolean third = (Boolean) target;

        Continuation<Object> completion = (Continuation<Object>) key;

        // A new instance per call keeps each call's inputs apart from the fields of the receiver.
        CombineLambda lambda = new CombineLambda(4, completion);

        lambda.first = first;

        lambda.second = second;

        lambda.third = third;

        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // throwOnFailure rethrows if obj is a failed Result; invoke passes Unit.INSTANCE, so that
        // path returns normally.
        ResultKt.throwOnFailure(obj);

        boolean first = this.first;

        boolean second = this.second;

        boolean third = this.third;

        return Boolean.valueOf(first && second && third);
    }
}

/*
 * A two-argument suspend lambda that reads a Boolean from the provider and hands it to the owner's
 * content function, or does nothing if the owner is null. invoke builds a fresh copy bound to the
 * given completion through create and runs that copy's invokeSuspend directly with Unit. The body
 * therefore runs once per invoke and never suspends. The mode field is carried into each copy, but
 * both modes run the same steps.
 */
package app.ui;

import kotlin.ResultKt;

import providers.BooleanProvider;

public final class ResultCoroutine extends coroutines.SuspendBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    public final ContentHolder owner;
    public final BooleanProvider result;
    public ResultCoroutine(ContentHolder owner, BooleanProvider result, kotlin.coroutines.Continuation<Object> completion, int mode) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, completion);
        this.mode = mode;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final kotlin.coroutines.Continuation<Object> create(Object value, kotlin.coroutines.Continuation<Object> completion) {
        switch (this.mode) {
            case 0:
                return new ResultCoroutine(this.owner, this.result, completion, 0);
            default:
                return new ResultCoroutine(this.owner, this.result, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object scopeObject, Object completionObject) {
        int mode = this.mode;
        scopes.CoroutineScope scope = (scopes.CoroutineScope) scopeObject;
        kotlin.coroutines.Continuation<Object> completion = (kotlin.coroutines.Continuation<Object>) completionObject;
        switch (mode) {
            case 0:
                // A new instance gives each call its own continuation. Unit is returned rather
                // than a suspension marker, since the body never suspends.
                ResultCoroutine resultCoroutine = (ResultCoroutine) create(scope, completion);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                resultCoroutine.invokeSuspend(unit);
                return unit;
            default:
                ResultCoroutine otherCoroutine = (ResultCoroutine) create(scope, completion);
                kotlin.Unit otherUnit = kotlin.Unit.INSTANCE;
                otherCoroutine.invokeSuspend(otherUnit);
                return otherUnit;
        }
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        int mode = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        BooleanProvider booleanProvider = this.result;
        ContentHolder contentHolder = this.owner;
        switch (mode) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows when outcome is a failed Result, before the provider is
                // read; with Unit it continues.
                ResultKt.throwOnFailure(outcome);
                // A null owner skips the provider read entirely, so getValue is only called when
                // there is someone to receive the value.
                if (contentHolder != null) {
                    Boolean value = booleanProvider.getValue();
                    contentHolder.content.invoke(value);
                }
                return unit;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons otherSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(outcome);
                if (contentHolder != null) {
                    Boolean otherValue = booleanProvider.getValue();
                    contentHolder.content.invoke(otherValue);
                }
                return unit;
        }
    }
}

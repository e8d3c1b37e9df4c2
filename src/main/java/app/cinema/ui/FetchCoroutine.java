/*
 * Packs four single-step coroutine bodies for an AccountViewModel into one SuspendLambda class,
 * with the mode chosen at construction picking which LiveData field gets re-notified. invoke,
 * called with a scope and a continuation, goes through create to build a fresh instance with the
 * same mode and then runs invokeSuspend on it with Unit. invokeSuspend has no suspension point, so
 * the whole body runs to completion in that one call.
 */
package app.cinema.ui;

import app.utils.LiveDataUtils;
import app.viewmodel2.AccountViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;
    /**
     * Mode 0 notifies sixthField, 1 seventhField, 2 firstField, and 3 or any other value
     * secondField.
     */
    public final int mode;

    public FetchCoroutine(AccountViewModel accountViewModel, Continuation continuation2, int n2) {
        super(2, continuation2);
        this.mode = n2;
        this.viewModel = accountViewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        // Each call yields a new instance bound to the given continuation, since a SuspendLambda
        // instance carries the state of one run; a mode outside 0 to 2 becomes 3, which notifies
        // the same field as any other unknown mode.
        switch (this.mode) {
            default: {
                return new FetchCoroutine(this.viewModel, continuation2, 3);
            }
            case 0: {
                return new FetchCoroutine(this.viewModel, continuation2, 0);
            }
            case 1: {
                return new FetchCoroutine(this.viewModel, continuation2, 1);
            }
            case 2: {
                return new FetchCoroutine(this.viewModel, continuation2, 2);
            }
            case 3: 
        }
        return new FetchCoroutine(this.viewModel, continuation2, 3);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.mode) {
            default: {
                // The first argument is cast to CoroutineScope and handed to create, which does
                // not read it.
                return ((FetchCoroutine)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
            }
            case 0: {
                return ((FetchCoroutine)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((FetchCoroutine)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                return ((FetchCoroutine)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: 
        }
        return ((FetchCoroutine)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.mode) {
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows the exception if the resumed result is a failure, so the
                // field is only notified on success; when reached through invoke the result is
                // Unit.
                ResultKt.throwOnFailure(object);
                LiveDataUtils.notifyChanged(this.viewModel.secondField);
                return Unit.INSTANCE;
            }
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                LiveDataUtils.notifyChanged(this.viewModel.sixthField);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                LiveDataUtils.notifyChanged(this.viewModel.seventhField);
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                LiveDataUtils.notifyChanged(this.viewModel.firstField);
                return Unit.INSTANCE;
            }
            case 3: 
        }
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        LiveDataUtils.notifyChanged(this.viewModel.secondField);
        return Unit.INSTANCE;
    }
}

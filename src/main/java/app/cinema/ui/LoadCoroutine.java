/*
 * Holds three single-step coroutine bodies for a CounterViewModel in one SuspendLambda class; the
 * mode given at construction decides which counter LiveData is re-notified. invoke builds a fresh
 * copy through create, keeping the mode, and runs its invokeSuspend with Unit, which returns Unit
 * without suspending.
 */
package app.cinema.ui;

import app.utils.LiveDataUtils;
import app.viewmodel2.CounterViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CounterViewModel viewModel;
    /**
     * Mode 0 notifies countC and mode 1 countD; mode 2, and any other value, notifies countA.
     */
    public final int mode;

    public LoadCoroutine(CounterViewModel counterViewModel, Continuation continuation2, int n2) {
        super(2, continuation2);
        this.mode = n2;
        this.viewModel = counterViewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        // create gives every run its own instance on the new continuation; values other than 0, 1
        // and 2 become 3, which takes the default branch and also notifies countA.
        switch (this.mode) {
            default: {
                return new LoadCoroutine(this.viewModel, continuation2, 3);
            }
            case 0: {
                return new LoadCoroutine(this.viewModel, continuation2, 0);
            }
            case 1: {
                return new LoadCoroutine(this.viewModel, continuation2, 1);
            }
            case 2: 
        }
        return new LoadCoroutine(this.viewModel, continuation2, 2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.mode) {
            default: {
                // The scope argument is only cast; create does not read it.
                return ((LoadCoroutine)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
            }
            case 0: {
                return ((LoadCoroutine)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((LoadCoroutine)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: 
        }
        return ((LoadCoroutine)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.mode) {
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume result is rethrown here before any notification; when reached
                // through invoke the input is Unit, so this passes.
                ResultKt.throwOnFailure(object);
                LiveDataUtils.notifyChanged(this.viewModel.countA);
                return Unit.INSTANCE;
            }
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                LiveDataUtils.notifyChanged(this.viewModel.countC);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                LiveDataUtils.notifyChanged(this.viewModel.countD);
                return Unit.INSTANCE;
            }
            case 2: 
        }
        // Reached by mode 2 falling out of the switch; it does the same work as the default
        // branch.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        LiveDataUtils.notifyChanged(this.viewModel.countA);
        return Unit.INSTANCE;
    }
}

/*
 * Combines three single-step coroutine bodies over a CinemaViewModel, selected by the mode passed
 * at construction: mode 0 re-notifies selectedDate, mode 1 seeds two Long fields with time values
 * from FilterFragment, and mode 2 or any other value re-notifies cinemas. invoke builds a fresh
 * instance for the given continuation through create and runs it with Unit; no branch suspends.
 */
package app.cinema.ui;

import app.cinema.FilterFragment;
import app.utils.LiveDataUtils;
import app.viewmodel2.CinemaViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TimerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CinemaViewModel viewModel;
    public final int mode;

    public TimerCoroutine(CinemaViewModel cinemaViewModel, Continuation continuation2, int n2) {
        super(2, continuation2);
        this.mode = n2;
        this.viewModel = cinemaViewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        // Values other than 0 and 1 become 2, which takes the default branch of invokeSuspend just
        // like any unknown mode.
        switch (this.mode) {
            default: {
                return new TimerCoroutine(this.viewModel, continuation2, 2);
            }
            case 0: {
                return new TimerCoroutine(this.viewModel, continuation2, 0);
            }
            case 1: 
        }
        return new TimerCoroutine(this.viewModel, continuation2, 1);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.mode) {
            default: {
                return ((TimerCoroutine)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
            }
            case 0: {
                return ((TimerCoroutine)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: 
        }
        return ((TimerCoroutine)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.mode) {
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows a failed resume result before any field is touched; via
                // invoke the input is Unit.
                ResultKt.throwOnFailure(object);
                LiveDataUtils.notifyChanged(this.viewModel.cinemas);
                return Unit.INSTANCE;
            }
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                LiveDataUtils.notifyChanged(this.viewModel.selectedDate);
                return Unit.INSTANCE;
            }
            case 1: 
        }
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // Fill in default time bounds only when none are set yet
        if (this.viewModel.favoriteCinemas.getValue() == null) {
            this.viewModel.favoriteCinemas.setValue(new Long(FilterFragment.lastMovieMillis));
        }
        if (this.viewModel.nearbyCinemas.getValue() == null) {
            this.viewModel.nearbyCinemas.setValue(new Long(FilterFragment.endOfDayMillis));
        }
        return Unit.INSTANCE;
    }
}

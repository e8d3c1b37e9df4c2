/*
 * Coroutine body that posts its captured list into one field of a CinemaViewModel: variants 0 and
 * 2 post to showtimeDates, and variants 1 and 3 post to cinemaSorted. create builds a fresh copy
 * with the same view model, list and variant for each run. invoke creates that copy and runs its
 * body at once with Unit as the resume value.
 */
package app.cinema;

import kotlin.ResultKt;
import app.viewmodel2.CinemaViewModel;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ItemsUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final CinemaViewModel viewModel;
    public final ArrayList items;

    public ItemsUpdateContinuation(CinemaViewModel vm, ArrayList items, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.viewModel = vm;
        this.items = items;
    }

    /**
     * Any variant above 2 is copied as 3, which invokeSuspend handles in its default case.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new ItemsUpdateContinuation(this.viewModel, this.items, continuation, 0);
            case 1:
                return new ItemsUpdateContinuation(this.viewModel, this.items, continuation, 1);
            case 2:
                return new ItemsUpdateContinuation(this.viewModel, this.items, continuation, 2);
            default:
                return new ItemsUpdateContinuation(this.viewModel, this.items, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ItemsUpdateContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        ArrayList arrayList = this.items;
        CinemaViewModel cinemaViewModel2 = this.viewModel;
        switch (this.variant) {
            case 0:
                // throwOnFailure rethrows if the coroutine was resumed with a failed result; the
                // body has no suspension point, so it finishes in this one call.
                ResultKt.throwOnFailure(obj);
                cinemaViewModel2.showtimeDates.postValue(arrayList);
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                cinemaViewModel2.cinemaSorted.postValue(arrayList);
                return unit;
            case 2:
                ResultKt.throwOnFailure(obj);
                cinemaViewModel2.showtimeDates.postValue(arrayList);
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                cinemaViewModel2.cinemaSorted.postValue(arrayList);
                return unit;
        }
    }
}

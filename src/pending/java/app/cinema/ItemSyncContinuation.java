/*
 * Coroutine body that posts data from a captured Cinema into the CinemaViewModel. Variant 0 calls
 * prepare on the cinema and then posts its formats to cinemaCount, variant 1 posts the formats
 * without preparing, and variant 2 or above posts the cinema itself to cinemaSearch. The
 * constructor taking the cinema first always sets variant 0. create rebuilds the instance with the
 * same cinema, view model and variant, and invoke runs that copy at once with Unit.
 */
package app.cinema;

import kotlin.ResultKt;
import app.cinema.model.Cinema;
import app.viewmodel2.CinemaViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ItemSyncContinuation extends SuspendLambda implements Function2 {
    public final int variant;
    public final Cinema item;
    public final CinemaViewModel viewModel;

    public ItemSyncContinuation(Cinema cinema, CinemaViewModel cinemaViewModel, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.item = cinema;
        this.viewModel = cinemaViewModel;
    }

    public ItemSyncContinuation(CinemaViewModel cinemaViewModel, Cinema cinema, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.viewModel = cinemaViewModel;
        this.item = cinema;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new ItemSyncContinuation(this.item, this.viewModel, continuation);
            case 1:
                return new ItemSyncContinuation(this.viewModel, this.item, continuation, 1);
            // Variants above 1 are copied as 2.
            default:
                return new ItemSyncContinuation(this.viewModel, this.item, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ItemSyncContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        Cinema item = this.item;
        CinemaViewModel vm = this.viewModel;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.variant) {
            case 0:
                // Rethrows a failed resume result before touching the cinema.
                ResultKt.throwOnFailure(obj);
                // prepare runs before formats is read, so the posted value is whatever prepare
                // leaves in that field.
                item.prepare();
                vm.cinemaCount.post(item.formats);
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                vm.cinemaCount.post(item.formats);
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                vm.cinemaSearch.post(item);
                return unit;
        }
    }
}

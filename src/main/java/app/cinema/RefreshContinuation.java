/*
 * Coroutine body that passes a FilterPresenter's selected cinema to LiveDataUtils.notifyChanged.
 * Variants 0 to 4 do only that; variant 5 and above first post EmptyList to the presenter's items,
 * then make the same call. create rebuilds the instance with the same presenter and variant for
 * each run, and invoke runs that copy at once with Unit as the resume value, so the body finishes
 * without suspending.
 */
package app.cinema;

import kotlin.ResultKt;

import collections.EmptyList;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.utils.LiveDataUtils;

public final class RefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final FilterPresenter owner;

    public RefreshContinuation(FilterPresenter presenter, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.owner = presenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Variants above 4 are copied as 5, which invokeSuspend handles in its default case
        // together with the item clearing.
        switch (this.variant) {
            case 0:
                return new RefreshContinuation(this.owner, continuation, 0);
            case 1:
                return new RefreshContinuation(this.owner, continuation, 1);
            case 2:
                return new RefreshContinuation(this.owner, continuation, 2);
            case 3:
                return new RefreshContinuation(this.owner, continuation, 3);
            case 4:
                return new RefreshContinuation(this.owner, continuation, 4);
            default:
                return new RefreshContinuation(this.owner, continuation, 5);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // Rethrows when resumed with a failure result, before any presenter state is
                // touched.
                ResultKt.throwOnFailure(obj);
                LiveDataUtils.notifyChanged(this.owner.getSelectedCinema());
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                LiveDataUtils.notifyChanged(this.owner.getSelectedCinema());
                return unit;
            case 2:
                ResultKt.throwOnFailure(obj);
                LiveDataUtils.notifyChanged(this.owner.getSelectedCinema());
                return unit;
            case 3:
                ResultKt.throwOnFailure(obj);
                LiveDataUtils.notifyChanged(this.owner.getSelectedCinema());
                return unit;
            case 4:
                ResultKt.throwOnFailure(obj);
                LiveDataUtils.notifyChanged(this.owner.getSelectedCinema());
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                // Items are emptied first, then the selected cinema is passed to notifyChanged in
                // the same call.
                this.owner.getItems().postValue(EmptyList.INSTANCE);
                LiveDataUtils.notifyChanged(this.owner.getSelectedCinema());
                return unit;
        }
    }
}

/*
 * Callback bound to a FilterPresenter and a CinemaViewModel, with the variant passed in choosing
 * how the argument is read. Variant 0 takes a chosen cinema. Variants 1 and 2 take a movie id and
 * combine it with the presenter's currently selected cinema. Any other variant takes a list. Each
 * starts its own coroutine on the background dispatcher with the view model and returns Unit.
 */
package app.cinema;

import android.app.Activity;

import app.billboard4.BillboardByCinemaFragment;
import app.cinema.ui.CinemaSuspendLambda;
import app.models.BillboardType;
import app.viewmodel2.CinemaViewModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import coroutines.Dispatchers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionHandler implements Function1 {
    public final int variant;
    public final FilterPresenter owner;
    public final CinemaViewModel viewModel;

    public ActionHandler(FilterPresenter presenter, CinemaViewModel cinemaViewModel, int i) {
        this.variant = i;
        this.owner = presenter;
        this.viewModel = cinemaViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                app.cinema.model.CinemaViewModel cinema = (app.cinema.model.CinemaViewModel) obj;
                // A null cinema does nothing, including no menu refresh.
                if (cinema != null) {
                    CoroutineScope scope = CoroutineLauncher.scope(Dispatchers.background);
                    CoroutineLauncher.launch(scope, null, new CinemaSuspendLambda(this.viewModel, cinema, null, 11), 3);
                    FilterPresenter owner = this.owner;
                    // The options menu is rebuilt only in the billboard-by-cinema mode, and only
                    // when b, cast to a fragment, is non-null and its getActivity returns an
                    // activity.
                    if (owner.getBillboardType() == BillboardType.BILLBOARD_BY_CINEMA) {
                        BillboardByCinemaFragment fragment = (BillboardByCinemaFragment) owner.b;
                        if (fragment != null) {
                            Activity activity = fragment.getActivity();
                            if (activity != null) {
                                activity.invalidateOptionsMenu();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // The id is unboxed only after the null check, so a null Long is ignored rather
                // than thrown on.
                Long num = (Long) obj;
                if (num != null) {
                    long movieId = num.longValue();
                    FilterPresenter owner2 = this.owner;
                    // The movie id is dropped when no cinema is currently selected.
                    app.cinema.model.CinemaViewModel cinema = (app.cinema.model.CinemaViewModel) owner2.getSelectedCinema().getValue();
                    if (cinema != null) {
                        CoroutineScope scope = CoroutineLauncher.scope(Dispatchers.background);
                        CoroutineLauncher.launch(scope, null, new BillboardScheduleUpdater(cinema, movieId, this.viewModel, owner2, null), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Long num2 = (Long) obj;
                if (num2 != null) {
                    long movieId = num2.longValue();
                    FilterPresenter owner2 = this.owner;
                    app.cinema.model.CinemaViewModel cinema = (app.cinema.model.CinemaViewModel) owner2.getSelectedCinema().getValue();
                    if (cinema != null) {
                        CoroutineScope scope = CoroutineLauncher.scope(Dispatchers.background);
                        // Works as in variant 1, except the updater is built through its other
                        // constructor, with the view model before the movie id.
                        CoroutineLauncher.launch(scope, null, new BillboardScheduleUpdater(cinema, this.viewModel, movieId, owner2, null), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) obj;
                // A non-null list is passed, with the presenter and view model, to a
                // PaymentFlowCoroutine.
                if (list != null) {
                    CoroutineScope scope = CoroutineLauncher.scope(Dispatchers.background);
                    CoroutineLauncher.launch(scope, null, new PaymentFlowCoroutine(list, this.owner, this.viewModel, null, 0), 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * No-argument action that selects a showtime on a FilterPresenter. Variant 0 first checks the
 * showtime's session date; when isBeforeLastMovieTime is true it shows a confirmation dialog whose
 * callback is a variant-1 copy of itself, and otherwise it selects right away. Variant 1 and above
 * select without any check.
 */
package app.cinema;

import app.billboard4.BillboardByCinemaFragment;
import app.cinema.model.MovieSessionDateViewModel;
import app.cinema.model.MovieShowtimeViewModel;

import dialogs.ShowtimeDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryAction implements Function0 {
    public final int variant;
    public final FilterPresenter owner;
    public final MovieShowtimeViewModel request;

    public RetryAction(FilterPresenter presenter, MovieShowtimeViewModel movieShowtimeViewModel, int i) {
        this.variant = i;
        this.owner = presenter;
        this.request = movieShowtimeViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                FilterPresenter presenter = this.owner;
                BillboardByCinemaFragment fragment = (BillboardByCinemaFragment) presenter.b;
                // Nothing happens when b is null or the request has no session date.
                if (fragment != null) {
                    MovieShowtimeViewModel request = this.request;
                    MovieSessionDateViewModel sessionDate = request.session;
                    if (sessionDate != null) {
                        if (sessionDate.isBeforeLastMovieTime()) {
                            // The callback carries the same presenter and request, so when the
                            // dialog runs it, the same selectShowtime call follows.
                            ShowtimeDialogs.confirmShowtime(fragment, request, new RetryAction(presenter, request, 1));
                        } else {
                            presenter.selectShowtime(request);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                FilterPresenter owner = this.owner;
                owner.selectShowtime(this.request);
                return Unit.INSTANCE;
        }
    }
}

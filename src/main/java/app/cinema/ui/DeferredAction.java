/*
 * Runs a deferred showtime step for the checkout presenter as a Kotlin no-argument function, and
 * its int mode picks what it does. Mode 0 checks the showtime's session and either loads the
 * showtime at once or first asks for confirmation. In the second case it hands the confirmation a
 * mode-1 instance that performs the load when invoked.
 */
package app.cinema.ui;

import app.cinema.model.MovieSessionDateViewModel;
import app.cinema.model.MovieShowtimeViewModel;

import kotlin.Unit;

import showtime.ShowtimeHelper;

import app.contracts.CheckoutViewContract;

import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0<Object> {
    public final int mode;
    public final CheckoutPresenter owner;
    public final MovieShowtimeViewModel item;

    public DeferredAction(CheckoutPresenter checkoutPresenter, MovieShowtimeViewModel movieShowtimeViewModel, int mode) {
        this.mode = mode;
        this.owner = checkoutPresenter;
        this.item = movieShowtimeViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any mode other than 0 falls to the default branch and loads the showtime without checks.
        switch (this.mode) {
            case 0:
                CheckoutPresenter checkoutPresenter = this.owner;
                MovieShowtimeViewModel movieShowtimeViewModel = this.item;
                MovieSessionDateViewModel movieSessionDateViewModel = movieShowtimeViewModel.session;
                // A null session ends mode 0 without loading or prompting.
                if (movieSessionDateViewModel != null) {
                    if (movieSessionDateViewModel.isBeforeLastMovieTime()) {
                        CheckoutViewContract checkoutViewContract = checkoutPresenter.b;
                        if (checkoutViewContract != null) {
                            // The confirmation gets a new mode-1 action over the same presenter
                            // and showtime, so accepting it runs loadShowtime. When
                            // checkoutPresenter.b is null, no prompt appears and nothing loads.
                            ShowtimeHelper.showConfirmation(checkoutViewContract, movieShowtimeViewModel, new DeferredAction(checkoutPresenter, movieShowtimeViewModel, 1));
                        }
                    } else {
                        checkoutPresenter.loadShowtime(movieShowtimeViewModel);
                    }
                }
                // Unit is returned only to satisfy the Function0<Object> contract.
                return Unit.INSTANCE;
            default:
                this.owner.loadShowtime(this.item);
                return Unit.INSTANCE;
        }
    }
}

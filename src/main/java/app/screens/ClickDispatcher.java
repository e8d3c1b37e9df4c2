/*
 * Routes clicks on the billboard screen by a kind chosen at construction. Kind 0 calls the static
 * Navigator with the fragment's context, but only when the fragment has a host. The other kinds go
 * through the fragment's popupCoordinator, a CinemaHomeFragment, and do nothing when it is null.
 * The promo path reads the premiere data from that coordinator's view model and starts the
 * activity from the coordinator's owner fragment b.
 */
package app.screens;

import android.view.View;

import app.cinema.model.WidePromoViewModel;
import app.cinema.ui.CinemaHomeFragment;
import app.models.Navigator;
import app.dispatch4.StringUtils;

/**
 * Billboard click handler. Kind 0 opens cinema selection, 1 has the presenter open the selected
 * cinema's billboard list, and anything else follows the wide promo deeplink.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final BillboardFragment fragment;

    public ClickDispatcher(BillboardFragment billboardFragment, int i) {
        this.kind = i;
        this.fragment = billboardFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BillboardFragment billboardFragment = this.fragment;
                // The host is only checked here and is not passed on. Without a host the click is
                // dropped.
                if (billboardFragment.host != null) {
                    Navigator.openSelectCinema(billboardFragment.requireContext());
                    return;
                }
                return;
            case 1:
                CinemaHomeFragment cinemaHomeFragment = this.fragment.popupCoordinator;
                if (cinemaHomeFragment != null) {
                    cinemaHomeFragment.restoreSelectedCinema();
                    return;
                }
                return;
            default:
                CinemaHomeFragment cinemaHomeFragment2 = this.fragment.popupCoordinator;
                if (cinemaHomeFragment2 != null) {
                    WidePromoViewModel widePromoViewModel = cinemaHomeFragment2.viewModel.getPremiereData().getValue();
                    // A missing premiere value is handled the same way as a missing deeplink.
                    String str = widePromoViewModel != null ? widePromoViewModel.getDeeplink() : null;
                    // A blank deeplink such as "   " is turned into null, so whitespace never
                    // reaches the link check.
                    if (str != null && StringUtils.isBlank(str)) {
                        str = null;
                    }
                    if (str != null) {
                        BillboardFragment billboardFragment2 = cinemaHomeFragment2.b;
                        // The intent is started from the coordinator's owner fragment, not from
                        // this listener's fragment. A null owner ends the click.
                        if (billboardFragment2 == null) {
                            return;
                        }
                        // The deeplink must pass a_2.p before a_2.t builds the intent that is started. When p
                        // rejects it, the click does nothing.
                        if (io.sentry.config.a_2.p(str)) {
                            billboardFragment2.startActivity(io.sentry.config.a_2.t(billboardFragment2.requireContext(), str));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

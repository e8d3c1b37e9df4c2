/*
 * Routes toggle close events to a CheckoutFragment; the mode fixed at construction picks the
 * action, and opening does nothing in any mode.
 */
package app.cinema.ui;

import app.events.ToggleCallbacks;

public final class ActionHandler implements ToggleCallbacks {
    public final CheckoutFragment presenter;
    public final int mode;

    public ActionHandler(CheckoutFragment checkoutFragment, int n2) {
        this.mode = n2;
        this.presenter = checkoutFragment;
    }

    @Override
    public final void onClose() {
        // Mode 0 falls out of the switch to refresh cinema info, then request a token or submit;
        // every other mode only posts the selected tickets.
        switch (this.mode) {
            default: {
                this.presenter.postSelectedTickets();
                return;
            }
            case 0: 
        }
        CheckoutFragment checkoutFragment = this.presenter;
        checkoutFragment.updateCinemaInfo();
        checkoutFragment.requestTokenOrSubmit();
    }

    @Override
    public final void onOpen() {
        switch (this.mode) {
            default: {
                return;
            }
            case 0: 
        }
    }
}

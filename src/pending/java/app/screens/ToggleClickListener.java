/*
 * Forwards a click to the owner's WalletCardPresenter as a selection-validity flag: kind 0 sends
 * false and any other kind sends true. The presenter is read from the owner on each click, so a
 * presenter set or cleared after construction is seen.
 */
package app.screens;

import android.view.View;

import app.cinema.ui.WalletCardPresenter;

/**
 * Kind 0 reports onSelectionValid(false) to the presenter, and any other kind reports true.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final IeLinkFragment owner;

    public ToggleClickListener(IeLinkFragment ieLinkFragment, int i) {
        this.kind = i;
        this.owner = ieLinkFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Clicks are ignored while the presenter is null.
                WalletCardPresenter walletFragment2 = this.owner.presenter;
                if (walletFragment2 != null) {
                    walletFragment2.onSelectionValid(false);
                    return;
                }
                return;
            default:
                // Same null check as kind 0, so a missing presenter drops the click here too.
                WalletCardPresenter walletFragment22 = this.owner.presenter;
                if (walletFragment22 != null) {
                    walletFragment22.onSelectionValid(true);
                    return;
                }
                return;
        }
    }
}

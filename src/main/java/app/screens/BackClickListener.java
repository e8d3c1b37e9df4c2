/*
 * Click listener for the special-guest screen whose action is fixed by the kind given at
 * construction. Kind 0 asks the fragment's presenter to show the date picker and then hides the
 * keyboard. Any other kind calls submitIeCode on the presenter.
 */
package app.screens;

import android.view.View;

import app.cinema.ui.IeLinkFragment;
import app.utils.LiveDataUtils;

public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final SpecialGuestFragment owner;

    public BackClickListener(SpecialGuestFragment specialGuestFragment, int i) {
        this.kind = i;
        this.owner = specialGuestFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SpecialGuestFragment specialGuestFragment = this.owner;
                IeLinkFragment specialGuestPresenter = specialGuestFragment.presenter;
                // With no presenter attached, kind 0 still hides the keyboard, and the other kind
                // does nothing.
                if (specialGuestPresenter != null) {
                    specialGuestPresenter.showDatePicker();
                }
                LiveDataUtils.hideKeyboard(specialGuestFragment);
                return;
            default:
                IeLinkFragment specialGuestPresenter2 = this.owner.presenter;
                if (specialGuestPresenter2 != null) {
                    specialGuestPresenter2.submitIeCode();
                    return;
                }
                return;
        }
    }
}

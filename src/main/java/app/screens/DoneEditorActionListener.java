/*
 * Editor action listener for the special guest screen that reacts only to the Done action. Kind 0
 * hides the keyboard and submits through the presenter. Any other kind only hides the keyboard.
 */
package app.screens;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.cinema.ui.IeLinkFragment;
import app.utils.LiveDataUtils;

public final class DoneEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final SpecialGuestFragment owner;

    public DoneEditorActionListener(SpecialGuestFragment specialGuestFragment, int i) {
        this.kind = i;
        this.owner = specialGuestFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean z8 = false;
        switch (this.kind) {
            case 0:
                // The keyboard closes before submitting, and true is returned even with no
                // presenter.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    SpecialGuestFragment specialGuestFragment = this.owner;
                    LiveDataUtils.hideKeyboard(specialGuestFragment);
                    IeLinkFragment specialGuestPresenter = specialGuestFragment.presenter;
                    if (specialGuestPresenter != null) {
                        specialGuestPresenter.submitIeCode();
                    }
                    z8 = true;
                }
                return z8;
            default:
                // 6 is EditorInfo.IME_ACTION_DONE. This kind closes the keyboard and consumes the
                // action without submitting anything.
                if (i == 6) {
                    LiveDataUtils.hideKeyboard(this.owner);
                    z8 = true;
                }
                return z8;
        }
    }
}

/*
 * Editor action listener for the PIN input screen. Pressing Done hides the keyboard through the
 * fragment's base activity, then asks the PinVerificationPresenter to validate the input and show
 * errors. All three kind branches run the same steps, so the kind value does not change what
 * happens.
 */
package app.screens;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.cinema.ui.PinVerificationPresenter;
import util.ActivityUtils;

public final class DoneActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final InputFragment fragment;

    public DoneActionListener(InputFragment inputFragment, int i) {
        this.kind = i;
        this.fragment = inputFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Starts false, so any action other than Done is reported as unhandled.
        boolean z8 = false;
        switch (this.kind) {
            case 0:
                // Any other action returns false so the view's default handling still runs.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    InputFragment inputFragment = this.fragment;
                    // The keyboard is hidden before validating, and it is hidden even when no
                    // presenter is attached.
                    ActivityUtils.hideKeyboard(inputFragment.getBaseActivity());
                    PinVerificationPresenter pinVerificationPresenter = inputFragment.presenter;
                    if (pinVerificationPresenter != null) {
                        pinVerificationPresenter.validateAndShowErrors();
                    }
                    // Returning true consumes the Done action, including when the presenter is
                    // null and nothing was validated.
                    z8 = true;
                }
                return z8;
            case 1:
                // 6 is the value of EditorInfo.IME_ACTION_DONE, so this branch behaves exactly
                // like kind 0.
                if (i == 6) {
                    InputFragment inputFragment2 = this.fragment;
                    // The same order holds here: the keyboard is hidden first, then validation
                    // runs only if a presenter exists.
                    ActivityUtils.hideKeyboard(inputFragment2.getBaseActivity());
                    PinVerificationPresenter pinVerificationPresenter2 = inputFragment2.presenter;
                    if (pinVerificationPresenter2 != null) {
                        pinVerificationPresenter2.validateAndShowErrors();
                    }
                    z8 = true;
                }
                return z8;
            default:
                // Any kind other than 0 or 1 lands here and also checks for 6, the Done action.
                if (i == 6) {
                    InputFragment inputFragment3 = this.fragment;
                    ActivityUtils.hideKeyboard(inputFragment3.getBaseActivity());
                    PinVerificationPresenter pinVerificationPresenter3 = inputFragment3.presenter;
                    if (pinVerificationPresenter3 != null) {
                        pinVerificationPresenter3.validateAndShowErrors();
                    }
                    z8 = true;
                }
                return z8;
        }
    }
}

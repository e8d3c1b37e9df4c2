/*
 * Submitting goes through the fragment's WalletCardPresenter. The screen held in presenter.b shows
 * a loading state, and the validation input is read from the presenter's view model. The request
 * then goes to the UserManager singleton with two CardConfirmationCallback objects built on the
 * same presenter.
 */
package app.screens;

import android.view.View;

import app.cinema.ui.CardConfirmationCallback;
import app.cinema.ui.WalletCardPresenter;
import app.ui.views.ActivityDelegateFragment;
import app.user.UserManagerConfirmationCallbacks;
import com.teldarex.trinum.trinumdal.input.PostWalletAddPhysicalCardValidationInputModel;
import com.teldarex.trinum.trinumdal.managers.UserManager;

/**
 * Confirmation screen clicks. Kind 0 goes back (the activity's back dispatcher), and any other kind submits the physical
 * card confirmation.
 */
public final class CardConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final WalletAddCardConfirmationFragment owner;

    public CardConfirmClickListener(WalletAddCardConfirmationFragment walletAddCardConfirmationFragment, int i) {
        this.kind = i;
        this.owner = walletAddCardConfirmationFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                WalletCardPresenter walletFragment2 = this.owner.presenter;
                // Without a presenter, a submit click does nothing.
                if (walletFragment2 != null) {
                    // presenter.b is cast to the confirmation fragment. When it is null, the
                    // loading state is skipped, but the request is still sent.
                    WalletAddCardConfirmationFragment walletAddCardConfirmationFragment = (WalletAddCardConfirmationFragment) walletFragment2.b;
                    if (walletAddCardConfirmationFragment != null) {
                        ((ActivityDelegateFragment) walletAddCardConfirmationFragment).showLoading(null);
                    }
                    // The input model is taken from the view model at click time, so it carries
                    // whatever the form holds at that moment.
                    PostWalletAddPhysicalCardValidationInputModel model = walletFragment2.viewModel.getAddCardValidationInput();
                    CardConfirmationCallback successCallback = new CardConfirmationCallback(walletFragment2, 0);
                    CardConfirmationCallback failureCallback = new CardConfirmationCallback(walletFragment2, 1);
                    // CardConfirmationCallback kind 0 is the success path and kind 1 the failure path.
                    // Swapping them swaps the outcomes.
                    UserManager.Companion.getInstance()
                            .postWalletAddPhysicalCardConfirmation(model, new UserManagerConfirmationCallbacks(successCallback, failureCallback));
                    return;
                }
                return;
        }
    }
}

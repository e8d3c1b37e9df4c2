/*
 * TextWatcher for the wallet buy-card form that copies each text change into one LiveData field of
 * the presenter's view model. The field depends on kind: 0 is the gift name, 1 the buyer name, 2
 * the buyer email, and any other value the gift destination. Only onTextChanged acts; the before
 * and after callbacks are empty.
 */
package app.screens;

import android.text.Editable;
import android.text.TextWatcher;

import app.cinema.ui.SeatSelectionFragment;

public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final WalletBuyCardFormFragment owner;

    public SearchTextWatcher(WalletBuyCardFormFragment walletBuyCardFormFragment, int i) {
        this.kind = i;
        this.owner = walletBuyCardFormFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i9, int i10) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i9, int i10) {
        switch (this.kind) {
            case 0:
                SeatSelectionFragment paymentPresenter = this.owner.presenter;
                // With no presenter the change is dropped. Nothing here stores it for later.
                if (paymentPresenter != null) {
                    // LiveData.setValue must be called on the main thread. A null sequence is
                    // stored as null, not as an empty string.
                    paymentPresenter.viewModel.getGiftName().setValue(charSequence != null ? charSequence.toString() : null);
                    return;
                }
                return;
            case 1:
                SeatSelectionFragment paymentPresenter2 = this.owner.presenter;
                if (paymentPresenter2 != null) {
                    paymentPresenter2.viewModel.getBuyUserName().setValue(charSequence != null ? charSequence.toString() : null);
                    return;
                }
                return;
            case 2:
                SeatSelectionFragment paymentPresenter3 = this.owner.presenter;
                if (paymentPresenter3 != null) {
                    paymentPresenter3.viewModel.getBuyUserEmail().setValue(charSequence != null ? charSequence.toString() : null);
                    return;
                }
                return;
            // Values above 2, and negative ones, all write to the gift destination.
            default:
                SeatSelectionFragment paymentPresenter4 = this.owner.presenter;
                if (paymentPresenter4 != null) {
                    paymentPresenter4.viewModel.getGiftDestination().setValue(charSequence != null ? charSequence.toString() : null);
                    return;
                }
                return;
        }
    }
}

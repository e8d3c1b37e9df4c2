// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher and
// profile.TextChangeWatcher use, and does no payment work.
package com.stripe.android.view;

import android.content.Context;
import android.widget.LinearLayout;

/** The card form widget; it holds the card-brand view. */
public class CardMultilineWidget extends LinearLayout {
    private final CardBrandView cardBrandView;

    private boolean shouldShowErrorIcon;

    public CardMultilineWidget(Context context) {
        super(context);
        cardBrandView = new CardBrandView(context);
        addView(cardBrandView);
    }

    public final CardBrandView getCardBrandView$payments_core_release() {
        return cardBrandView;
    }

    /** Marks the card form as showing its error icon or not. */
    public final void setShouldShowErrorIcon$payments_core_release(boolean shouldShowErrorIcon) {
        this.shouldShowErrorIcon = shouldShowErrorIcon;
    }
}

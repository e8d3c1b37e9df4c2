// Stand-in for the card processor SDK's card-brand view (the payment SDK is not rebuilt). It keeps
// only the members ClickDispatcher case 13 uses (c, the popup that lists the brands to choose from)
// and ActionDispatcher case 14 uses (setCbcEligible).
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.appcompat.widget.ListPopupWindow;

public class CardBrandView extends FrameLayout {
    public final ListPopupWindow c;

    public CardBrandView(Context context) {
        this(context, null);
    }

    public CardBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        c = new ListPopupWindow(context);
        c.setAnchorView(this);
    }

    /** Whether the card can take a co-branded choice; the brand list is offered only then. */
    public boolean cbcEligible;

    public void setCbcEligible(boolean eligible) {
        cbcEligible = eligible;
    }
}

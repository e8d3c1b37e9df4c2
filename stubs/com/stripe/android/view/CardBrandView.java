// Stand-in for the card processor SDK's card-brand view (the payment SDK is not rebuilt). It keeps
// only the members ClickDispatcher case 13 uses (c, the popup that lists the brands to choose from),
// ActionDispatcher case 14 uses (setCbcEligible) and ItemClickHandler case 4 uses (possibleBrands,
// the state d and b, which shows it).
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.appcompat.widget.ListPopupWindow;
import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import qs.j_2;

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

    /** The card brands the popup offers, listed after its first row (no choice). */
    public List<?> possibleBrands = Collections.emptyList();

    /** The view's state, with the brand the user chose. */
    public final MutableStateFlow<j_2> d =
            StateFlowKt.MutableStateFlow(new j_2(false, null, null, null, null, false, false));

    /** Shows the current state: the chosen brand is announced as the view's description. */
    public void b() {
        Object chosen = d.getValue().c;
        setContentDescription(chosen != null ? chosen.toString() : null);
        invalidate();
    }
}

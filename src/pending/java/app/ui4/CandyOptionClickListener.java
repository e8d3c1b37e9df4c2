/*
 * Sends a click on a candy option row to the owning CandyOptionsAdapter. Type 0 passes a
 * CandyBarConfig's id and parent option id to clickListener. Every other type passes an
 * OptionItem's config id, id and parent config id to listener.onSelect.
 */
package app.ui4;

import android.view.View;

import app.checkout.PaymentSheetLambda;
import app.results.ResultFactory;

public final class CandyOptionClickListener
        implements View.OnClickListener {

    public final int type;
    public final CandyOptionsAdapter owner;
    public final Item item;

    public CandyOptionClickListener(CandyOptionsAdapter owner, Item item, int type) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                ResultFactory f = owner.clickListener;
                // An item that does not match the class its type expects throws ClassCastException
                // here.
                CandyBarConfig candyBarConfig = (CandyBarConfig) this.item;
                f.invoke(candyBarConfig.id, candyBarConfig.parentOptionId);
                return;
            }
            default: {
                PaymentSheetLambda plan = owner.listener;
                OptionItem optionItem = (OptionItem) this.item;
                plan.onSelect(optionItem.configId, optionItem.id, optionItem.parentConfigId);
                return;
            }
        }
    }
}

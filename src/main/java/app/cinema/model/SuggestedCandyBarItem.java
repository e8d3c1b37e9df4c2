/*
 * Suggested candy-bar view model that toInputModel converts into a CandyBarItemInputModel, mapping
 * each config and the optional payment element to their input forms.
 */
package app.cinema.model;

import com.teldarex.trinum.trinumdal.input.CandyBarConfigInputModel;
import com.teldarex.trinum.trinumdal.input.CandyBarItemInputModel;
import com.teldarex.trinum.trinumdal.input.PaymentElementInputModel;
import collections.CollectionUtils;
import base.BaseViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class SuggestedCandyBarItem extends BaseViewModel {
    /**
     * Typed Object, but toInputModel casts it to an Iterable of CandyBarConfigViewModel. Any other
     * type throws ClassCastException, and null throws NullPointerException.
     */
    public Object configs;
    public String description;
    public Long maxQuantity;
    public PaymentItem paymentElement;
    public double price;
    public int quantity;

    public final CandyBarItemInputModel toInputModel() {
        Iterable iterable = (Iterable) this.configs;
        // Each config becomes a CandyBarConfigInputModel built from its id and value, in iteration
        // order. An empty iterable gives an empty list.
        Collection arrayList = new ArrayList(CollectionUtils.sizeOf(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            CandyBarConfigViewModel candyBarConfigViewModel = (CandyBarConfigViewModel) it.next();
            arrayList.add(new CandyBarConfigInputModel(candyBarConfigViewModel.getId(), candyBarConfigViewModel.getValue()));
        }
        ArrayList arrayList2 = (ArrayList) arrayList;
        // With no payment element the input model gets null; otherwise it gets the element's id
        // and bookingAmount.
        PaymentElementInputModel paymentElementInputModel = null;
        PaymentItem paymentItem = this.paymentElement;
        if (paymentItem != null) {
            paymentElementInputModel = new PaymentElementInputModel(paymentItem.id, paymentItem.bookingAmount);
        }
        // The id comes from BaseViewModel; quantity, maxQuantity, price and description pass
        // through unchanged.
        return new CandyBarItemInputModel(this.id, this.quantity, this.maxQuantity, this.price, this.description, arrayList2, paymentElementInputModel);
    }

    public SuggestedCandyBarItem(int i) {
        super(i);
    }
}

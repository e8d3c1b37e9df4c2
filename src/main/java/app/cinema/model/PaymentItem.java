/*
 * Payment view model built from either a PaymentElementModel or a TaxModel. Both constructors copy
 * an id into BaseViewModel's id and a Double into bookingAmount. getPaymentMethod turns that id
 * into a PaymentMethod through Navigator.
 */
package app.cinema.model;

import app.models.Navigator;
import app.models.PaymentMethod;
import com.teldarex.trinum.trinumdal.models.PaymentElementModel;
import com.teldarex.trinum.trinumdal.models.TaxModel;
import base.BaseViewModel;

public final class PaymentItem extends BaseViewModel {
    public final Double bookingAmount;

    public PaymentItem(PaymentElementModel paymentElementModel) {
        super(0);
        this.id = paymentElementModel.getId();
        this.bookingAmount = paymentElementModel.getValue();
    }

    /**
     * id must be a String.
     */
    public PaymentMethod getPaymentMethod() {
        Navigator navigator = Navigator.INSTANCE;
        navigator.getClass();
        return navigator.parsePurchaseMode(this.id);
    }

    public PaymentItem(TaxModel taxModel) {
        super(0);
        this.id = taxModel.getId();
        // Of the TaxModel getters, only getId and getBooking are stored; the results of
        // getTickets, getCandybar and getTotal are not kept.
        taxModel.getTickets();
        this.bookingAmount = taxModel.getBooking();
        taxModel.getCandybar();
        taxModel.getTotal();
    }
}

/*
 * Recomputes the checkout total whenever a watched source changes and pushes that total into a
 * mediator.
 */
package app.viewmodel2;

import androidx.lifecycle.MediatorLiveData;

import app.cinema.model.TransactionViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AmountUpdater implements Function1<Object, Unit> {
    public final int kind;
    public final MediatorLiveData target;
    public final CheckoutViewModel checkout;

    public AmountUpdater(MediatorLiveData target, CheckoutViewModel checkout, int kind) {
        this.kind = kind;
        this.target = target;
        this.checkout = checkout;
    }

    /**
     * Every kind ends the same way: the argument is only cast, never read, and the target gets
     * checkout.getTotalPrice(). The cast still runs, so kind 0 throws ClassCastException for an
     * argument that is not a TransactionViewModel, and the other kinds throw it for one that is
     * not a List; null passes any cast.
     */
    @Override
    public final Unit invoke(Object any) {
        switch (this.kind) {
            case 0: {
                TransactionViewModel transaction = (TransactionViewModel) any;
                Double value = this.checkout.getTotalPrice();
                target.setValue(value);
                break;
            }
            case 1: {
                List<?> cards = (List<?>) any;
                Double value = this.checkout.getTotalPrice();
                target.setValue(value);
                break;
            }
            default: {
                List<TransactionViewModel> list = (List<TransactionViewModel>) any;
                Double value = this.checkout.getTotalPrice();
                target.setValue(value);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

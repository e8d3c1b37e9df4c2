/*
 * Holds one PaymentItem. When invoked with a Composer, it renders the item through
 * CouponsLazyInitializer, either as an item or as a row depending on mode, and returns Unit.
 */
package app.ui;

import app.payment4.FormatViewModel;

import app.payment.ui.PaymentItem;

public final class PairedContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set by the caller: only 0 picks renderPaymentItem, while 1 and any other value pick
     * renderPaymentItemRow.
     */
    public final int mode;
    public final PaymentItem item;
    public PairedContent(PaymentItem item, int flags, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                break;
            default:
                FormatViewModel formatViewModel = FormatViewModel.DEFAULT;
                break;
        }
        this.item = item;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int mode = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PaymentItem paymentItem = this.item;
        switch (mode) {
            case 0:
                FormatViewModel formatViewModel = FormatViewModel.DEFAULT;
                runtime.Composer itemComposer = (runtime.Composer) composerObject;
                ((Number) changedObject).intValue();
                // Both branches pass the same item, composer and ChangedFlags.update(1); the mode
                // alone decides which helper runs.
                CouponsLazyInitializer.renderPaymentItem(paymentItem, itemComposer, runtime.ChangedFlags.update(1));
                return unit;
            default:
                runtime.Composer rowComposer = (runtime.Composer) composerObject;
                ((Number) changedObject).intValue();
                CouponsLazyInitializer.renderPaymentItemRow(paymentItem, rowComposer, runtime.ChangedFlags.update(1));
                return unit;
        }
    }
}

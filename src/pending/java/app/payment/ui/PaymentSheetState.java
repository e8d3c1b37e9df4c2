/*
 * Holds one PaymentSession, fixed at construction and exposed as the public final field session.
 */
package app.payment.ui;

import app.session.PaymentSession;

public final class PaymentSheetState {
    public final PaymentSession session;

    public PaymentSheetState(PaymentSession paymentSession) {
        this.session = paymentSession;
    }
}

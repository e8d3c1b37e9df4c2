/*
 * Payment-method option for debit or credit cards, shared as INSTANCE. Its label is the code
 * "DebitOrCreditCard" and its text comes from a string resource. Every instance of the class
 * compares equal to every other.
 */
package app.payment.ui;

import app.resources.StringProvider;
import app.text.TextResource;

import com.cytatro.R;

public final class DebitOrCreditCard extends PaymentMethodOption {
    public static final DebitOrCreditCard INSTANCE = new DebitOrCreditCard("DebitOrCreditCard",
            StringProvider.resourceText(R.string.stripe_payment_method_debit_or_credit_card, new Object[0], dt.u_2.a));

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any DebitOrCreditCard equals any other, so the constant hashCode below keeps equal
        // objects hashing alike.
        if (!(obj instanceof DebitOrCreditCard)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -1529239097;
    }

    @Override // java.lang.Object
    public final String toString() {
        // toString gives "Card", which differs from the "DebitOrCreditCard" label that INSTANCE
        // stores.
        return "Card";
    }

    public DebitOrCreditCard(String code, TextResource text) {
        super(code, text);
    }
}

package app.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cytatro.R

/**
 * The payment methods a checkout may offer; the API names them "credit-card", "paypal" and
 * "moviecard".
 */
enum class CheckoutPaymentMethod(
    /** The method's name as the payment list shows it. */
    @JvmField @StringRes val label: Int,
    /** The method's icon in the payment list. */
    @JvmField @DrawableRes val iconRes: Int,
) {
    CREDITCARD(R.string.payment_method_credit_card, R.drawable.ic_payment_credit_card),
    PAYPAL(R.string.payment_method_paypal, R.drawable.ic_payment_paypal),
    MOVIECARD(R.string.payment_method_movie_card, R.drawable.ic_payment_movie_card),
    NIP(R.string.payment_method_nip, R.drawable.ic_payment_nip),
    MASTERPASS(R.string.payment_method_masterpass, R.drawable.ic_payment_masterpass);

    /** Whether this method is the one chosen on the payment screen (the list shows it highlighted). */
    @JvmField
    var selected: Boolean = false

    /** Only a credit card is paid with a card token. */
    fun requiresCardToken(): Boolean = this == CREDITCARD

    /** PayPal, movie card and Masterpass pay from a wallet source that must be set. */
    fun requiresWalletPayment(): Boolean = this == PAYPAL || this == MOVIECARD || this == MASTERPASS
}

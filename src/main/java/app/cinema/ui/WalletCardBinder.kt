/*
 * Serves as a one-argument callback whose kind, fixed at construction, picks what the incoming
 * value updates on the success screen. The options are a pair of visibility toggles, an image, a
 * delivery label, or the subtitle, title or indicator text. Each call casts presenter.b to
 * WalletBuyCardSuccessFragment and reads its binding anew. The binder therefore keeps no state
 * beyond its two constructor values.
 */
package app.cinema.ui

import app.cinema.model.DeliveryMethod
import app.cinema.model.ProductViewModel
import android.widget.ImageView
import android.widget.TextView
import app.viewutil.ViewVisibility
import app.image.loadImage
import app.screens.WalletBuyCardSuccessFragment
import com.cytatro.R

/**
 * Each invoke binds one value, chosen by kind, into WalletBuyCardSuccessFragment. When the view or
 * its binding is null, the update is dropped and not replayed.
 */
class WalletCardBinder(
    val presenter: CouponsFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 needs a non-null Boolean whenever the fragment is present, because the
                // value is not null-checked here, only asserted below.
                val completed = value as Boolean?
                val success = presenter.b as WalletBuyCardSuccessFragment?
                if (success != null) {
                    val visible = completed!!
                    success.binding?.let { fragmentBinding ->
                        // The binding's variant 10: inputPhone is the gift group, nextButton the
                        // see-card button.
                        ViewVisibility.setVisible(fragmentBinding.inputPhone, visible)
                        // The two views are always set opposite: true shows inputPhone and hides
                        // nextButton, and false does the reverse.
                        ViewVisibility.setVisible(fragmentBinding.nextButton, !visible)
                    }
                }
            }
            // The product's code serves as the image URL, with the placeholder drawable passed
            // alongside it. A null product or a null code skips the load.
            1 -> {
                (value as ProductViewModel?)?.code?.let { url ->
                    val success = presenter.b as WalletBuyCardSuccessFragment? ?: return@let
                    val fragmentBinding = success.binding ?: return@let
                    (fragmentBinding.inputEmail as ImageView).loadImage(url, R.drawable.cytatro_placeholder)
                }
            }
            2 -> {
                // Each cast here is to a nullable type, so null passes through, but a value of
                // another type throws ClassCastException.
                val method = value as DeliveryMethod? ?: return
                val success = presenter.b as WalletBuyCardSuccessFragment? ?: return
                val fragmentBinding = success.binding ?: return
                // Only EMAIL and WHATSAPP have a label; any other method throws instead of
                // binding.
                val label = when (method) {
                    DeliveryMethod.EMAIL -> R.string.wallet_buy_card_sent_gift_to_email
                    DeliveryMethod.WHATSAPP -> R.string.wallet_buy_card_sent_gift_to_whatsapp
                    else -> throw NoWhenBranchMatchedException()
                }
                (fragmentBinding.inputExtra as TextView).setText(label)
            }
            // Kinds 3 and 4 write the string to stepSubtitle and stepTitle. Any kind outside 0 to
            // 4, such as 5 or -1, falls to the last branch and writes stepIndicator.
            3 -> (value as String?)?.let { text ->
                val success = presenter.b as WalletBuyCardSuccessFragment? ?: return@let
                val fragmentBinding = success.binding ?: return@let
                fragmentBinding.stepSubtitle.setText(text)
            }
            4 -> (value as String?)?.let { text ->
                val success = presenter.b as WalletBuyCardSuccessFragment? ?: return@let
                val fragmentBinding = success.binding ?: return@let
                fragmentBinding.stepTitle.setText(text)
            }
            else -> (value as String?)?.let { text ->
                val success = presenter.b as WalletBuyCardSuccessFragment? ?: return@let
                val fragmentBinding = success.binding ?: return@let
                (fragmentBinding.stepIndicator as TextView).setText(text)
            }
        }
    }
}

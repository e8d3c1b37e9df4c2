/*
 * Finds the four views of a confirmation layout once, in bind, and keeps them in a binding that
 * only bind can construct, since the constructor is private.
 */
package app.binding.wallet

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.cytatro.R

/** The views of fragment_wallet_add_card_confirmation: the card type's logo and the three buttons. */
class WalletAddCardConfirmationBinding private constructor(
    private val rootView: View,
    @JvmField val closeButton: View,
    @JvmField val cancelButton: View,
    @JvmField val confirmButton: View,
    @JvmField val imageView: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Throws NullPointerException naming the first view the layout lacks. */
        @JvmStatic
        fun bind(view: View): WalletAddCardConfirmationBinding {
            // Throws rather than returning null, so the constructor never receives a missing view.
            fun <T : View> find(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The views are looked up in argument order, so when several are missing the error
            // names the close button first.
            return WalletAddCardConfirmationBinding(
                view,
                find(R.id.close_button),
                find(R.id.cancel_button),
                find(R.id.confirm_button),
                find(R.id.image_view),
            )
        }
    }
}

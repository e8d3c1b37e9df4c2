/*
 * Handles the two outcomes of a physical-card confirmation, chosen by kind: 0 casts the argument
 * to the confirmation response, any other kind casts it to a TrinumError. Both branches find the
 * WalletActivity hosting owner.b's fragment and hide its loading. Then success closes the add-card
 * flow, and an error is shown.
 */
package app.cinema.ui

import com.teldarex.trinum.trinumdal.responses.PostWalletAddPhysicalCardConfirmationResponse
import com.teldarex.trinum.trinumdal.service.TrinumError
import androidx.fragment.app.FragmentManager
import com.cytatro.cytatro.views.activities.WalletActivity

class CardConfirmationCallback(private val owner: WalletCardPresenter,private val kind: Int) : (Any) -> Unit {
    override fun invoke(obj: Any) = when (kind) {
        0 -> {
            val callback = obj as PostWalletAddPhysicalCardConfirmationResponse
            ((owner.b as androidx.fragment.app.Fragment?)?.activity as WalletActivity?)?.let {
                it.hideLoading()
                if (callback.success)
                    // POP_BACK_STACK_INCLUSIVE also removes the entry with this tag. When success
                    // is false, the stack is left as it is.
                    it.supportFragmentManager.popBackStack(
                        "com.cytatro.WalletActivity.ADD_CARD_BACKSTACK_TAG",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
            }
            Unit
        }
        else -> {
            val trinumError = obj as TrinumError
            ((owner.b as androidx.fragment.app.Fragment?)?.activity as WalletActivity?)?.let { it.hideLoading()
                it.showError(trinumError) }
            Unit
        }
    }
}

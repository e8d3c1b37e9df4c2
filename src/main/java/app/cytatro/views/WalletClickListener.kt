package app.cytatro.views

import android.view.View
import androidx.core.os.bundleOf
import app.billing.replaceFragment
import app.billing.showFragment
import app.register.RegisterFragment
import app.screens.LoginFragment
import app.screens.WalletAddCardFragment
import app.screens.WalletCardBuyOptionType
import app.screens.WalletCardBuyOptionsFragment
import app.screens.WalletState
import app.ui.util.TransitionType
import com.cytatro.R
import com.cytatro.cytatro.views.activities.WalletActivity

/**
 * The wallet's two buttons. Signed out, button 0 signs in and button 1 registers; signed in,
 * button 0 buys a card (from its categories) and button 1 adds a physical card.
 */
class WalletClickListener(val state: WalletState, val activity: WalletActivity, val button: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val manager = activity.supportFragmentManager
        if (state == WalletState.USER_NOT_LOGGED) {
            if (button == 0) {
                replaceFragment(manager, LoginFragment(), R.id.container, TransitionType.RIGHT_TO_LEFT, true)
            } else {
                showFragment(manager, RegisterFragment(), R.id.container_fullscreen, TransitionType.BOTTON_TO_TOP, true)
            }
        } else if (button == 0) {
            val next = WalletCardBuyOptionsFragment()
            next.arguments = bundleOf(Pair("com.cytatro.WalletCardBuyOptions.TYPE_FLAG", WalletCardBuyOptionType.CATEGORIES))
            showFragment(manager, next, R.id.container, TransitionType.RIGHT_TO_LEFT, true)
        } else {
            // The add-card flow's tag: a confirmed card pops the whole flow (CardConfirmationCallback).
            showFragment(manager, WalletAddCardFragment(), R.id.container, TransitionType.RIGHT_TO_LEFT, true, "com.cytatro.WalletActivity.ADD_CARD_BACKSTACK_TAG")
        }
    }
}

/*
 * Reacts to back stack changes for one of three owners picked by kind. Kind 0 toggles a
 * registration fragment's back handler, kind 1 shows or hides the main activity's back menu group,
 * and any other value reloads the wallet cards. The target is cast to the type that its kind
 * expects, so a mismatched pair throws ClassCastException on the first change.
 */
package app.register

import androidx.fragment.app.FragmentManager
import app.cinema.ui.WalletCallback
import app.user.UserManagerWalletCardsCallback
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MainActivity
import com.cytatro.cytatro.views.activities.WalletActivity
import com.teldarex.trinum.trinumdal.managers.UserManager

class BackStackListener(private val target: Any, private val kind: Int) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        when (kind) {
            0 -> {
                val fragment = target as UserRegistrationFragment
                // Back handling is only active while this fragment is the topmost one
                fragment.backPressedCallback.isEnabled = fragment.parentFragmentManager.fragments.lastOrNull() == fragment
            }
            1 -> {
                val activity = target as MainActivity
                // The back group is visible only while the stack holds at least one entry; a null
                // leftMenu skips the update.
                activity.leftMenu?.setGroupVisible(
                    R.id.group_menu_back, activity.supportFragmentManager.backStackEntryCount > 0
                )
            }
            else -> {
                val walletActivity = target as WalletActivity
                // Reload the cards once the wallet is back on its root screen
                if (walletActivity.supportFragmentManager.backStackEntryCount != 0) {
                    return
                }
                // Without a presenter nothing is reloaded and the loading count is left unchanged.
                val presenter = walletActivity.presenter ?: return
                // The loading count goes up before the request; the two WalletCallback objects,
                // kinds 0 and 1, are then handed to the cards callback.
                presenter.incrementLoading()

                UserManager.instance.getWalletCards(UserManagerWalletCardsCallback(WalletCallback(presenter, 0), WalletCallback(presenter, 1)))
            }
        }
    }
}

/*
 * Acts as a function object that handles a profile load result for a CouponsFragment host, whose
 * view b is cast to ProfileChangeAvatarFragment. Kind 0 expects an AccountItem and any other kind
 * a TrinumError. Both branches do nothing when the view is null, and they hide loading before
 * anything else.
 */
package app.profile

import androidx.lifecycle.ViewModelProvider
import app.billing.attachFragment
import app.cinema.model.AccountItem
import app.cinema.ui.CouponsFragment
import app.screens.ProfileFragment
import app.ui.util.TransitionType
import app.viewmodel2.FormViewModel
import com.teldarex.trinum.trinumdal.service.TrinumError
import profile.ProfileChangeAvatarFragment

class ProfileLoadCallback(
    val host: CouponsFragment,
    val kind: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // success: keeps the returned user in the shared view model
                val user = p1 as AccountItem
                (host.b as ProfileChangeAvatarFragment?)?.run {
                    hideLoading()
                    // The FormViewModel is scoped to the base activity, so the new account lands
                    // in that activity-wide instance. The fragment is then attached with a
                    // top-to-bottom transition.
                    ViewModelProvider(getBaseActivity())[FormViewModel::class.java].account.value = user
                    attachFragment(activity?.supportFragmentManager, this, TransitionType.TOP_TO_BOTTON)
                }
            }
            else -> {
                // failure: on 401 clears the stored user and opens the parent's settings
                val error = p1 as TrinumError
                (host.b as ProfileChangeAvatarFragment?)?.run {
                    hideLoading()
                    showActivityError(error)
                    when (error.statusCode) {
                        401 -> {
                            // On status code 401 the activity-wide account is set to null before
                            // settings open.
                            ViewModelProvider(getBaseActivity())[FormViewModel::class.java].account.value = null
                            (parentFragment as? ProfileFragment)?.openSettings()
                        }
                    }
                }
            }
        }
    }
}

/*
 * Updates the main activity from untyped results, choosing the handling by the caseId fixed when
 * the callback is built. Each case casts the value to the type that case expects and does nothing
 * to the screen when owner.b cast to MainActivity is null. Case 2 stores the profile and then
 * requests the active purchase history with a new callback on case 4, so that result lands in the
 * else branch.
 */
package app.cinema.ui

import com.cytatro.cytatro.views.activities.MainActivity
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.user.UserManagerResultAdapter
import app.cinema.model.AccountItem

class MainActivityCallback(
    val owner: SessionCheckFragment,
    val caseId: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                val data = value as List<*>?
                (owner.b as MainActivity?)?.let {
                    // A null list and an empty list both hide the badge; only a list with at least
                    // one item shows it.
                    val hasItems: Boolean = !data.isNullOrEmpty()
                    it.purchaseBadge?.setVisible(hasItems)
                }
            }
            1 -> {
                // A null account still calls loadUserAvatar, with an empty string from orEmpty.
                val data = value as AccountItem?
                (owner.b as MainActivity?)?.loadUserAvatar(data?.avatarUrl.orEmpty())
            }
            2 -> {
                val data = value as AccountItem?
                (owner.b as MainActivity?)?.viewModel?.profile?.value = data
                // The history result comes back through caseId 4, which has no branch of its own
                // and is handled by else.
                UserManager.instance.getActivePurchaseHistory(
                    UserManagerResultAdapter(MainActivityCallback(owner, 4), owner.b as MainActivity?)
                )
            }
            3 -> {
                val error = value as TrinumError
                (owner.b as MainActivity?)?.run {
                    purchaseBadge?.setVisible(false)
                    viewModel.profile.value = null
                    showError(error)
                }
            }
            else -> {
                // Reached for caseId 4 and for any id outside 0 to 3; the list, or null, goes into
                // viewModel.avatar.
                val data = value as List<*>?
                (owner.b as MainActivity?)?.viewModel?.avatar?.value = data
            }
        }
    }
}

/*
 * Routes list and popup item clicks to one of several screens, chosen by the type given at
 * construction. Each branch casts target to the type it expects, so a mismatched pair throws a
 * ClassCastException. Each branch reads the clicked item by position and acts on it; the sign-up
 * and registration branches then hide the keyboard.
 */
package app.loop

import android.view.View
import android.widget.AdapterView
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.stripe.android.view.CardBrandView
import com.stripe.android.view.CountryTextInputLayout
import app.user.UserManagerSignUpCallbacks
import app.cinema.model.CinemaViewModel
import app.cinema2.OptionsOrErrorCallback
import app.register.LoopRegisterOptionsFragment
import app.databinding.LayoutBinding
import app.viewutil.ViewVisibility
import app.utils.LiveDataUtils
import kotlinx.coroutines.flow.update

class ItemClickHandler(val target: Any, val type: Int) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
         when(type) {
            0 -> { // Cinema selection for the loop sign-up
                val fragment = target as LoopInscriptionOptionsFragment
                val value = parent.getItemAtPosition(position) as? String
                val presenter = fragment.presenter!!
                (presenter.b as LoopInscriptionOptionsFragment?)?.showLoading(null)
                // The id comes from the first CinemaViewModel in the presenter's payload whose
                // name equals the clicked text. With duplicate names the earlier one wins, and no
                // match gives null, which is still stored as the group name on the next line.
                val cinemaId = (presenter.payload as List<*>).firstOrNull { (it as CinemaViewModel).name == value }?.let { (it as CinemaViewModel).id } as String?
                (presenter.b as LoopInscriptionOptionsFragment?)?.let { it.getViewModel().groupName = cinemaId }
                // The loading indicator shown above is hidden here only when no cinema matched. On
                // a match, this branch leaves it showing.
                if (cinemaId != null) {
                    UserManager.instance.postLoopSignUpOptions(
                        cinemaId,
                        UserManagerSignUpCallbacks(OptionsOrErrorCallback(presenter, 0), OptionsOrErrorCallback(presenter, 1))
                    )
                } else {
                    (presenter.b as LoopInscriptionOptionsFragment?)?.hideLoading()
                }
                LiveDataUtils.hideKeyboard(fragment)
            }
            1 -> { // Package selection
                val fragment = target as LoopPackagesFragment
                val value = parent.getItemAtPosition(position) as? String
                // The dropdown closes before the selection is made, and an item that is not a
                // string skips the selection entirely.
                fragment.dismissPackageDropdown()
                value?.let { fragment.presenter?.selectPackage(it) }
            }
            2 -> {
                val shadowView = (target as LayoutBinding).scrollViewBottomSpaceView
                ViewVisibility.setVisible(shadowView, false)
            }
            3 -> { // Registration option selection
                val fragment = target as LoopRegisterOptionsFragment
                val value = parent.getItemAtPosition(position) as? String
                fragment.binding?.invoke(value)
                LiveDataUtils.hideKeyboard(fragment)
            }
            4->{ // Card brand chosen from the CardBrandView popup
                val brandView = target as CardBrandView
                // Position 0 maps to index -1, for which getOrNull gives null, so that row applies
                // no brand. The dismissal below runs in every case.
                val brand = brandView.possibleBrands.getOrNull(position - 1)
                if (brand != null) {
                    brandView.d.update { qs.j_2.b(it, false, null, brand, null, null, false, false, 247) }
                    brandView.b()
                }
                brandView.c.dismiss()
            }
            else -> {
                val layout = target as CountryTextInputLayout
                layout.B(layout.P1.a(position).a)
            }
        }
    }
}

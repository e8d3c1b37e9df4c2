/*
 * Routes a compound button's checked state to one of seven handlers picked by kind, each casting
 * target to the type it expects. Depending on kind, the flag goes into the registration data, a
 * chip's own listener, a contact form's submit state, a camera delay config, a candy bar favourite
 * request, a password field's input type, or the payment form's processing live data. A missing
 * presenter, binding or view model makes that handler do nothing, while a target of the wrong type
 * throws ClassCastException.
 */
package app.register

import android.text.InputType
import android.widget.CompoundButton
import app.cinema.ui.CandyBarAddFavListener
import app.cinema.ui.CandyBarRemoveFavListener
import app.checkout4.PaymentMethodFragment
import app.cinema.model.CandyCartItem
import app.screens.CandyBarDetailFragment
import app.screens.LoginFragment
import camera.config.DelayedConfig
import camera.config.NoDelayConfig
import camera.preview.CameraController
import com.cytatro.cytatro.views.activities.ContactUsActivity
import com.google.android.material.chip.Chip
import com.google.android.material.chip.s0
import com.teldarex.trinum.trinumdal.managers.CandyBarManager

class CheckedChangeListener(private val target: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 ->{
                val tmpParam = target as UserRegistrationFragment
                tmpParam.presenter?.let {
                    // The fragment is read again from the presenter rather than from target, and
                    // the flag stored here is what RegisterClickListener later checks as terms
                    // acceptance.
                    val registrationFragment = it.b as UserRegistrationFragment?
                    registrationFragment?.registrationData?.isLoading = isChecked
                }
            }

            1 -> {
                (target as Chip).s0?.onCheckedChanged(button, isChecked)
            }

            2 -> {
                val detachCardScreen = target as ContactUsActivity
                detachCardScreen.presenter?.viewModel?.submitEnabled?.value = isChecked
            }
            3 -> {
                val cameraController = target as CameraController
                // Checked builds a fresh DelayedConfig on each change, while unchecked reuses the
                // single NoDelayConfig object.
                val delayedConfig = if (isChecked) {
                    DelayedConfig()
                } else {
                    NoDelayConfig
                }
                cameraController.config = delayedConfig
            }
            4 -> {
                // A missing presenter, fragment or cart item returns before any loading is shown,
                // so no request starts.
                val currentPresenter = (target as CandyBarDetailFragment).presenter ?: return
                val fragment = currentPresenter.b as CandyBarDetailFragment? ?: return
                val candyCartItem = fragment.candyBarViewModel.paymentC.value as CandyCartItem? ?: return
                val candyBarId = candyCartItem.candyBarItem.id
                // Loading is shown before either request, and each listener gets the item id and
                // the new checked state.
                fragment.showLoading(null)
                if (isChecked) {
                    CandyBarManager.addCandyBarToFavs(candyBarId, CandyBarAddFavListener(currentPresenter, candyBarId, isChecked))
                } else {
                    CandyBarManager.removeCandyBarFromFavs(candyBarId, CandyBarRemoveFavListener(currentPresenter, candyBarId, isChecked))
                }
            }
            5 -> {
                val login = target as LoginFragment
                // Show the password as plain text while checked
                if (isChecked) {
                    login.binding?.passwordInput?.setInputType(InputType.TYPE_CLASS_TEXT)
                } else {
                    // Unchecked restores the masked variation, combined with the text class bit.
                    login.binding?.passwordInput?.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                }
            }

            else -> {
                val tmpParam = target as PaymentMethodFragment
                // The payment form's terms box: the card and PayPal steps go on only once accepted.
                tmpParam.presenter?.viewModel?.processingLive?.setValue(isChecked)
            }

        }


    }
}

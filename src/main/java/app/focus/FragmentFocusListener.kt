package app.focus

import android.view.View
import app.register.UserRegistrationFragment
import app.screens.SpecialGuestFragment
import app.screens.WalletAddCardFragment
import app.ui4.MovieHomeViewHolder

/**
 * A focus listener for a fragment's field; kind 3 is the sign-up form's birth date, 9 a home
 * card's trailer video, 11 the member link form's birth date and 12 the add-card form's expiration date.
 */
class FragmentFocusListener(private val target: Any?, private val kind: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            // Reaching the field, by tap or by moving focus from the previous field, opens the picker.
            3 -> if (hasFocus) (target as UserRegistrationFragment).presenter?.showBirthdayPicker()
            // The trailer plays while its card has focus and pauses when focus moves on.
            9 -> {
                val video = (target as MovieHomeViewHolder).videoView
                if (hasFocus) video.start() else video.pause()
            }
            // Reaching the field, by tap or by moving focus, opens the picker.
            11 -> if (hasFocus) (target as SpecialGuestFragment).presenter?.showDatePicker()
            // Reaching the field, by tap or by moving focus from the card number, opens the picker.
            12 -> if (hasFocus) (target as WalletAddCardFragment).presenter?.onDateSelected()
        }
    }
}

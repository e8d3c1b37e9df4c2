package app.utils

import android.view.View
import app.register.UserRegistrationFragment
import com.cytatro.R

/** Hides every error label of the sign-up form, so a new round of checks starts from none. */
fun UserRegistrationFragment.resetErrors() {
    val form = view ?: return
    intArrayOf(
        R.id.text_register_user_first_name_error,
        R.id.text_register_user_m_last_name_error,
        R.id.text_register_user_f_last_name_error,
        R.id.text_register_user_phone_error,
        R.id.text_register_user_error_birthdate,
        R.id.text_register_user_genre_error,
        R.id.text_register_user_password_1_error,
        R.id.text_register_user_password_2_error,
        R.id.text_register_cytatro_loop_error,
        R.id.text_register_user_terms_error
    ).forEach { form.findViewById<View>(it)?.visibility = View.GONE }
}

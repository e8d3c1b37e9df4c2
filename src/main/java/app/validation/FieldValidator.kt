package app.validation

import android.util.Patterns

/** The form checks of [TextValidation] under the object name the screens call. */
object FieldValidator {
    fun isValidEmail(email: String?): Boolean = email.isValidEmail()

    fun isValidPassword(password: String): Boolean = password.isValidPassword()

    /** A phone number as Patterns.PHONE reads one, the check the older contact screen used. */
    fun isValidPhoneNumber(phone: String): Boolean = Patterns.PHONE.matcher(phone).matches()
}

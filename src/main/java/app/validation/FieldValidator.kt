package app.validation

/** The form checks of [TextValidation] under the object name the screens call. */
object FieldValidator {
    fun isValidEmail(email: String?): Boolean = email.isValidEmail()

    fun isValidPassword(password: String): Boolean = password.isValidPassword()
}

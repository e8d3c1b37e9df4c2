package app.validation

/** An address with text before an "@" and a lower-case top-level domain: "ana@example.com". Null is invalid. */
fun String?.isValidEmail(): Boolean = this != null && Regex(".+@.+\\.[a-z]+").matches(this)

/** At least eight characters with a letter and a digit among them: "cine1234". */
fun String.isValidPassword(): Boolean = length >= 8 && any { it.isLetter() } && any { it.isDigit() }

package app.validation

/** An address with text before an "@" and a lower-case top-level domain: "ana@example.com". Null is invalid. */
fun String?.isValidEmail(): Boolean = this != null && Regex(".+@.+\\.[a-z]+").matches(this)

/** Any non-empty password; the code states no other rule. */
fun String.isValidPassword(): Boolean = isNotEmpty()

package po

/**
 * What the email verification screen shows: the [email] the code went to, whether the code field
 * should take focus ([requestFocus]), whether a new code was just sent and not yet told
 * ([didSendNewCode]), and whether the consent text was shown ([consentShown]).
 */
data class EmailVerificationState(
    val email: String,
    val requestFocus: Boolean = true,
    val didSendNewCode: Boolean = false,
    val consentShown: Boolean = false
)

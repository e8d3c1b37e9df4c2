package app.dialog

/**
 * Session state of the hosted auth flow.
 *
 * @param successUrl The URL reached on success.
 * @param cancelUrl The URL reached on cancel.
 * @param hostedAuthUrl The URL to open to complete the auth flow.
 */
data class AuthState(
    val successUrl: String,
    val cancelUrl: String,
    val hostedAuthUrl: String,
) {
    /**
     * The type is printed as "State", and all three URLs appear in the output.
     */
    override fun toString(): String =
        "State(successUrl=$successUrl, cancelUrl=$cancelUrl, hostedAuthUrl=$hostedAuthUrl)"
}

package app.screens

/** What the wallet screen shows: the sign-in prompt, the empty wallet, or the user's cards. */
enum class WalletState {
    USER_NOT_LOGGED,
    EMPTY,
    WITH_CARDS
}

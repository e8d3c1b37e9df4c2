package app.user

/**
 * What is loaded after the user: nothing more (BASE), the loyalty card details (IE), the purchase
 * history (HISTORY), or the history and then the card details (HISTORY_AND_IE).
 */
enum class IEType {
    BASE,
    IE,
    HISTORY,
    HISTORY_AND_IE,
}

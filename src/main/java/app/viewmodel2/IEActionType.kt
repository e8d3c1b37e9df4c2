package app.viewmodel2

/** The loyalty (IE) actions offered on the profile; the profile dispatches on this order. */
enum class IEActionType {
    CARD_LINKING,
    SIGN_UP,
    MIGRATION,
    RENEWAL,
    PACKAGES,
}

package app.viewmodel2

/**
 * The loyalty (IE) actions offered on the profile; the profile dispatches on this order. value is
 * the action's name in the API (the profile's ieActions), for the actions the API names.
 */
enum class IEActionType(@JvmField val value: String? = null) {
    CARD_LINKING,
    SIGN_UP("sign-up"),
    MIGRATION("migration"),
    RENEWAL("renewal"),
    PACKAGES,
}

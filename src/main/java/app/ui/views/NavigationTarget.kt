package app.ui.views

/**
 * The sections of the main screen's bottom navigation, also carried in intents and app links.
 */
enum class NavigationTarget {
    BILLBOARD,
    COUPONS,
    PURCHASED_TICKETS,
    SPECIAL_GUEST,
    PROFILE
}

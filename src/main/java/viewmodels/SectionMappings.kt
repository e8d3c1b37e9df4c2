package viewmodels

import app.ui.views.NavigationTarget

/**
 * The branch each bottom navigation section takes, by the section's ordinal: 1 billboard, 2
 * purchased tickets, 3 special guest, 4 profile and 5 coupons.
 */
object SectionMappings {
    @JvmField
    val sectionIndex = IntArray(NavigationTarget.values().size).also {
        it[NavigationTarget.BILLBOARD.ordinal] = 1
        it[NavigationTarget.PURCHASED_TICKETS.ordinal] = 2
        it[NavigationTarget.SPECIAL_GUEST.ordinal] = 3
        it[NavigationTarget.PROFILE.ordinal] = 4
        it[NavigationTarget.COUPONS.ordinal] = 5
    }
}

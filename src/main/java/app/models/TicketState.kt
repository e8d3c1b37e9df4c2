package app.models

/**
 * Which ticket a ticket screen shows. TicketDetailPresenter picks its data source by ordinal:
 * the purchase in progress, the purchase just completed, an active ticket, a past purchase, a
 * past candy bar order. The name travels as the TICKET_TYPE argument.
 */
enum class TicketState {
    INCOMPLETE,
    COMPLETE,
    ACTIVE,
    HISTORY,
    CANDY_BAR_HISTORY
}

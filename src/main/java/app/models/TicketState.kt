package app.models

/**
 * Which ticket a ticket screen shows. TicketDetailPresenter picks its data source by ordinal:
 * the purchase just completed, the purchase in progress, an active ticket, a past purchase, a
 * past candy bar order. The name travels as the TICKET_TYPE argument.
 */
enum class TicketState {
    COMPLETE,
    INCOMPLETE,
    ACTIVE,
    HISTORY,
    CANDY_BAR_HISTORY
}

package app.models

/**
 * What the checkout's ticket screen is showing, held by CheckoutViewModel.ticketType: the candy
 * bar cart or the completed ticket. In either, the candy cart's items can no longer be edited.
 */
enum class TicketEnum {
    CANDY_BAR_CART,
    COMPLETE_TICKET
}

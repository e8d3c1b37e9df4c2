package app.cinema.model

/** One of a ticket's messages (the purchase's terms lines); the ticket screen lists their text. */
class TicketMessageViewModel(val text: String)

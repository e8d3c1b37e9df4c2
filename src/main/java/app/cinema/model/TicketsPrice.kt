package app.cinema.model

/** The tickets' price of a transaction, in cents. */
class TicketsPrice(val amount: Long)

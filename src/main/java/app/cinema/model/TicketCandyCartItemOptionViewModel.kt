package app.cinema.model

/**
 * One line under a candy item of a ticket: a config with its chosen options, or the comment. The
 * ticket's candy list shows the lines joined, so the text is what it prints.
 */
class TicketCandyCartItemOptionViewModel(val text: String) {
    override fun toString(): String = text
}

package app.cinema.model

/** The level of a loyalty card; each one shows in its own colour (app.viewutil.levelColor). */
enum class CardLevel {
    BASIC,
    GOLD,
    PREMIUM,
}

/** The benefits list names the card's level UserLevel. */
typealias UserLevel = CardLevel

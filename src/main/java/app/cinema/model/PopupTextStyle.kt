package app.cinema.model

/** How a popup text is set: a title, body text or small print. */
enum class PopupTextStyle {
    TITLE,
    BODY,
    SMALL_PRINT
}

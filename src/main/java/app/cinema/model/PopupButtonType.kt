package app.cinema.model

/** How a popup button acts: PRIMARY opens its deeplink, SECONDARY confirms and closes the popup. */
enum class PopupButtonType {
    PRIMARY,
    SECONDARY
}

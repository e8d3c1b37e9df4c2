package app.cinema.model

/** One entry of a popup's content list: a text block or a button. */
interface PopupButton

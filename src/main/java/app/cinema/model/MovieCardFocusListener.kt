package app.cinema.model

/** Told when a movie card gains or loses focus. */
interface MovieCardFocusListener

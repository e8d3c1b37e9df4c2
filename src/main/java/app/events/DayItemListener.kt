package app.events

/**
 * The host of a day list (the movie screen). The day adapter holds it, and a picked day reaches the
 * host's presenter through it.
 */
interface DayItemListener

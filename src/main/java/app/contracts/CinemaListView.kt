package app.contracts

/** The cinema selection screen as its presenter and loaders see it; they cast it to the activity. */
interface CinemaListView

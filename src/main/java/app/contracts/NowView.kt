package app.contracts

/** The "now" screen as its presenter and actions see it; they cast it to the activity. */
interface NowView

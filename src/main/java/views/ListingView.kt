package views

/** A screen that lists items filtered by a query. */
interface ListingView

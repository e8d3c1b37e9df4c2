package app.ui4

/** The row the movie list shows while it loads. */
object LoadingItem : Item

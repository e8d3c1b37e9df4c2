package app.events

/** Layout direction that an item decoration treats as its edge. */
enum class Direction {
    LeftToRight,
    RightToLeft
}

package app.screens

/** Which empty message the billboard shows: no movies at all, or none that match the search. */
enum class SeatStatusType { SIMPLE_EMPTY, OTHER_EMPTY }

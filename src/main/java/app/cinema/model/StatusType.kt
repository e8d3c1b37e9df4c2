package app.cinema.model

/**
 * The state of one seat on the seat map, from the API's seat status.
 */
enum class StatusType {
    AVAILABLE,
    UNAVAILABLE,
    CORRIDOR,
    SELECTED
}

package app.cinema.model

/** When a seat type's label shows in the seat map's legend, from the API's show_reference. */
enum class ShowReference {
    IF_PRESENT,
    ALWAYS,
    NEVER
}

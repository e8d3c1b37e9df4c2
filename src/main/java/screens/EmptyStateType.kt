package screens

/** Which empty message a screen shows: SEARCH when nothing matches the query. */
enum class EmptyStateType { SEARCH }

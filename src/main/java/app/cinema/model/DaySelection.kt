package app.cinema.model

/**
 * The gender a user registers with; asString gives the key the API takes and GenderMapper reads.
 */
enum class DaySelection(private val key: String) {
    MALE("male"),
    FEMALE("female"),
    NON_BINARY("non-binary"),
    NOT_SPECIFIED("no-answer");

    fun asString(): String = key
}

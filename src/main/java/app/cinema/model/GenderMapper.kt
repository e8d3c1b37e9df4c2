/*
 * Maps four fixed lowercase keys to DaySelection values, and any other key, including other
 * casing, gives null.
 */
package app.cinema.model

object GenderMapper {
    @JvmStatic
    fun fromKey(key: String): DaySelection? = when (key) {
        "male" -> DaySelection.MALE
        "female" -> DaySelection.FEMALE
        "non-binary" -> DaySelection.NON_BINARY
        "no-answer" -> DaySelection.NOT_SPECIFIED
        else -> null
    }
}

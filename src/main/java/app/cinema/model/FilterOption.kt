/*
 * Describes one filter choice; ALL is a shared option whose value is null.
 */
package app.cinema.model

class FilterOption(val type: String, val label: String, val value: String?) {
    companion object {
        val ALL = FilterOption(type = "All", label = "", value = null)
    }
}

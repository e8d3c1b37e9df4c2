package filtermodel

/** One option of a single-choice filter, known by its [code]. */
class FilterOption(val code: String, var isSelected: Boolean = false)

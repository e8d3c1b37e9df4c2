package app.cinema.model

data class TermsAndConditionsViewModel(
    val label: String?,
    val hyperLinks: List<LinkViewModel>
) {
    /**
     * Computed once, at construction. The label is a format string filled with the link labels in
     * order, e.g. "See %1$s and %2$s" gives "See Terms and Privacy". A null label gives null text.
     */
    val text: String? = label?.format(
        *hyperLinks.map { it.label }.toTypedArray()
    )
}

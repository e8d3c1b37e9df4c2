package app.cinema.model

import com.teldarex.trinum.trinumdal.models.TermsAndConditionsInfoModel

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

    companion object {
        /** The terms of the settings' view texts; missing terms give no text and no links. */
        @JvmStatic
        fun from(model: TermsAndConditionsInfoModel?) = TermsAndConditionsViewModel(
            model?.label,
            model?.params?.map { LinkViewModel(it.label, it.url) } ?: emptyList()
        )
    }
}

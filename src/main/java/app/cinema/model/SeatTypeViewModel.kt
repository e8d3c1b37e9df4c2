/*
 * Converts a seat type model that may be null into a non-null view model. It substitutes defaults
 * wherever the model or one of its fields is missing.
 */
package app.cinema.model

import com.teldarex.trinum.trinumdal.models.SeatStatus
import com.teldarex.trinum.trinumdal.models.SeatType
import com.teldarex.trinum.trinumdal.models.SeatType.Companion.ShowReferenceValues

data class SeatTypeViewModel(
    val label: String,
    val status: StatusType,
    val type: String?,
    val image: String?,
    val showReference: ShowReference,
    val isSelectable: Boolean
) {
    /**
     * A null model gives an empty label, UNAVAILABLE status, null type and image, NEVER as the
     * reference and a value that is not selectable.
     */
    constructor(model: SeatType?) : this(
        model?.label ?: "",
        when (model?.seatStatusValue) {
            SeatStatus.available -> StatusType.AVAILABLE
            SeatStatus.unavailable -> StatusType.UNAVAILABLE
            SeatStatus.corridor -> StatusType.CORRIDOR
            SeatStatus.selected -> StatusType.SELECTED

            // A null model and a null status both fall back to UNAVAILABLE here, unlike the seat
            // view model, which keeps null.
            null -> StatusType.UNAVAILABLE
        },
        model?.type,
        model?.image,
        when (model?.getShowReferenceValue()) {
            ShowReferenceValues.IF_PRESENT -> ShowReference.IF_PRESENT
            ShowReferenceValues.ALWAYS -> ShowReference.ALWAYS
            ShowReferenceValues.NEVER -> ShowReference.NEVER
            // A missing show reference value hides the reference by defaulting to NEVER.
            null -> ShowReference.NEVER
        },
        model?.selectable ?: false
    )
}

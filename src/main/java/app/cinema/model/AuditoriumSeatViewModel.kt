/*
 * Turns one auditorium seat model into a bindable view model. It copies the seat's id, label and
 * type and maps the model's seat status onto StatusType.
 */
package app.cinema.model

import androidx.databinding.Bindable
import base.BaseViewModel
import com.teldarex.trinum.trinumdal.models.AuditoriumSeatModel
import com.teldarex.trinum.trinumdal.models.SeatStatus

class AuditoriumSeatViewModel(seat: AuditoriumSeatModel) : BaseViewModel(0) {

    @get:Bindable
    var sectionName: String? = null

    /**
     * This is never set from the model, so it starts as false, and sectionName starts as null.
     */
    @get:Bindable
    var isReserved: Boolean = false

    init {
        id = seat.id
    }

    @get:Bindable
    var label: String? = seat.label

    @get:Bindable
    var type: String? = seat.type

    /**
     * Each model status maps to the StatusType of the same name, and a missing status stays null
     * instead of taking a default.
     */
    @get:Bindable
    var seatStatus: StatusType? = when (seat.seatStatusValue) {
        SeatStatus.available -> StatusType.AVAILABLE
        SeatStatus.unavailable -> StatusType.UNAVAILABLE
        SeatStatus.corridor -> StatusType.CORRIDOR
        SeatStatus.selected -> StatusType.SELECTED
        null -> null
    }
}

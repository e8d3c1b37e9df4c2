/*
 * Holds one showtime choice in mutable fields that screens set directly. setShowtimeGroups turns a
 * flat option list into top-level options, each carrying its child options. selectedFormat finds a
 * top-level option by selectedFormatId, and selectedCinema looks among that format's children, or
 * among the top-level options when no format is set. Both stay null until groups are set.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import app.cinema.model.DaySelection
import app.cinema.model.ProcedureOptionViewModel
import app.cinema.model.ProcedureOptionViewModel.Companion.copyWithSubBenefits

class ShowtimeViewModel : ViewModel() {

    var theaterId: String? = null
    var sessionId: String? = null
    var movieTitle: String? = null
    var movieDate: String? = null
    var language: String? = null
    var rating: String? = null
    var screenType: String? = null
    var subtitleLanguage: String? = null
    /**
     * Set by setShowtimeGroups; the lookups below cast it back to an iterable of options.
     */
    var showtimeGroups: Any? = null

    var selectedDate : String? = null

    var selectedDay : DaySelection? = null
    var selectedFormatId:String? = null
    var priceLabel:String? = null
    var selectedCinemaId : String? = null

    var seatMap : String? = null

    /** The loyalty level the email verification reports for an existing account. */
    var currentLevel: String? = null

    @Suppress("UNCHECKED_CAST")
    val selectedCinema: ProcedureOptionViewModel?
        get() = when {
            selectedCinemaId == null -> null
            // With format "F1" holding children "C1" and "C2", and selectedCinemaId "C2", this
            // yields C2.
            selectedFormatId != null -> selectedFormat?.subBenefits?.firstOrNull { it.id == selectedCinemaId }
            else -> (showtimeGroups as Iterable<ProcedureOptionViewModel>?)?.firstOrNull { it.id == selectedCinemaId }
        }

    @Suppress("UNCHECKED_CAST")
    val selectedFormat: ProcedureOptionViewModel?
        get() = when {
            selectedFormatId == null -> null
            else -> (showtimeGroups as Iterable<ProcedureOptionViewModel>?)?.firstOrNull { it.id == selectedFormatId }
        }
    var isLoading = false
    var hasError = false

    /** Groups top-level options (no parent) with their child options. */
    fun setShowtimeGroups(groups: List<ProcedureOptionViewModel>?) {
        showtimeGroups = if (groups != null) {
            // For A (blank parent), B and C (parent A), this gives one option A with children B
            // and C; children of non-top-level parents are dropped.
            groups.filter { it.parent.isBlank() }.map { parent ->
                val subBenefits = groups.filter { it.parent == parent.id }
                parent.copyWithSubBenefits(ArrayList(subBenefits))
            }
        } else {
            emptyList<ProcedureOptionViewModel>()
        }
    }
}

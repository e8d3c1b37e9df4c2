package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.filters.Selectable

/**
 * The zone billboard's row of cinema buttons, kept by the activity: one button per cinema of the
 * zone, in page order, the shown one selected.
 */
class AreaViewModel : ViewModel() {
    @JvmField
    val selectedDate = MutableLiveData<List<Selectable>>()
}

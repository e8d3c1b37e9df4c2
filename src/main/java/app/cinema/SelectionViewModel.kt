package app.cinema

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import model.Details

/** Holds what a selection offers, in [details]. */
class SelectionViewModel : ViewModel() {
    val details = MutableLiveData<Details?>()
}

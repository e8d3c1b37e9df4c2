package filters

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import filtermodel.FilterOption

/** Holds a filter's options; app.dispatch2.SuspendTask kinds 14 and 28 select one of them by code. */
class FilterViewModel : ViewModel() {
    val filterOptions = MutableLiveData<List<FilterOption>>()
}

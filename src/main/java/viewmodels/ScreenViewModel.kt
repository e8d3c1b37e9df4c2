package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** A list screen's state: its items, the query they were filtered by, its loading and busy flags and its latest event. */
class ScreenViewModel : ViewModel() {
    val items = MutableLiveData<List<Any?>>()
    val query = MutableLiveData<String>()
    val loading = MutableLiveData(true)
    val busy = MutableLiveData(false)
    val events = MutableStateFlow<Any?>(null)
}

package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The options menu's state: true while its entries are loading. */
class MenuViewModel : ViewModel() {
    val loading = MutableLiveData(true)
}

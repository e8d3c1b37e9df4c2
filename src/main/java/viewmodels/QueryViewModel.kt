package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Holds a search query and whether it is loading (LambdaAdapter kind 7). */
class QueryViewModel : ViewModel() {
    val loading = MutableLiveData(false)

    val query = MutableLiveData<String>()

    /** The query searched for the typed text. */
    fun buildQuery(text: String): String = text
}

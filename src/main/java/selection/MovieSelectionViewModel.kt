package selection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The ids of the movies picked on a movie selection screen (LambdaAdapter kind 8). */
class MovieSelectionViewModel : ViewModel() {
    val selectedMovieIds = MutableLiveData<List<String>>(emptyList())
}

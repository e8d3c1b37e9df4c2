package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cinema.model.MovieCardFocusListener

/** Holds which movie card listens for focus; SwitchingSuspendLambda kind 6 publishes it. */
class ViewModelSettings : ViewModel() {
    val focusState = MutableLiveData<MovieCardFocusListener>()
}

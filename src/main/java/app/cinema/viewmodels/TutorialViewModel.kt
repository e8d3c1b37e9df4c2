package app.cinema.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Shared, activity-scoped, by the screens that run a tutorial: tutorialEvent tells it to go on. */
class TutorialViewModel : ViewModel() {
    val tutorialEvent = MutableLiveData<Unit>()
}

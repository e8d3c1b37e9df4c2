package app.cinema.events

import androidx.lifecycle.MutableLiveData

/** One-shot signals kept in LiveData: emitting sets Unit so every observer hears the event. */
object EventUtils {
    @JvmStatic
    fun emit(event: MutableLiveData<Unit>) {
        event.value = Unit
    }
}

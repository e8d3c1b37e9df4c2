package signals

import androidx.lifecycle.MutableLiveData

/** Signals on a screen's loading flag: [complete] tells observers the load has finished. */
object LiveDataSignals {
    fun complete(loading: MutableLiveData<Boolean>) {
        loading.value = false
    }
}

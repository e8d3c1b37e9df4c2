package app.cinema.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The NIP typed on the NIP update screen, which PinVerificationPresenter checks and submits. */
class NipUpdateViewModel : ViewModel() {
    val nip = MutableLiveData<String>()
}

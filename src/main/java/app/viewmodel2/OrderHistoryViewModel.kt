package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cinema.model.ReservationViewModel

/** The past candy bar orders of the activity's screens, and the id of the one shown in detail. */
class OrderHistoryViewModel : ViewModel() {
    val orders = MutableLiveData<List<ReservationViewModel>>()
    val selectedOrderId = MutableLiveData<String?>()
}

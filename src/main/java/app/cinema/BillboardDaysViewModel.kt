package app.cinema

import androidx.lifecycle.MutableLiveData
import app.billboardday.BillboardDay

/** The day row of a cinema's billboard: the days that have sessions, one of them selected. */
class BillboardDaysViewModel {
    val days = MutableLiveData<List<BillboardDay>>()

    /**
     * Selects the day with [dayId] and shows its sessions; an id no day has changes nothing.
     */
    fun selectDay(dayId: String, presenter: FilterPresenter) {
        val current = days.value.orEmpty()
        val picked = current.firstOrNull { it.id == dayId } ?: return
        days.postValue(current.map { BillboardDay(it.date, it.id == dayId) })
        presenter.viewModel.dateFilter.postValue(picked.date)
    }
}

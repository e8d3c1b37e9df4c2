/*
 * Narrows a cinema's schedule to a time window on the IO dispatcher, then refreshes the
 * presenter's view on the main thread. The two public constructors differ only in argument order:
 * time before the view model replaces the start, time after it replaces the end, and kind records
 * which.
 */
package app.cinema

import app.entities.CinemaItem
import app.viewmodel2.CinemaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BillboardScheduleUpdater private constructor(
    val cinema: CinemaItem,
    val time: Long,
    val viewModel: CinemaViewModel,
    val presenter: CinemaDetailPresenter,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    // Sets a new start time
    constructor(cinema: CinemaItem, startTime: Long, viewModel: CinemaViewModel, presenter: CinemaDetailPresenter) :
        this(cinema, startTime, viewModel, presenter, 0)

    // Sets a new end time
    constructor(cinema: CinemaItem, viewModel: CinemaViewModel, endTime: Long, presenter: CinemaDetailPresenter) :
        this(cinema, endTime, viewModel, presenter, 1)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            // The other bound comes from the view model, falling back to the ScheduleRange default
            // when unset.
            cinema.filterBySchedule(time, viewModel.endTime.value ?: ScheduleRange.DEFAULT_END)
            withContext(Dispatchers.Main, CinemaViewRefresher(presenter, null, 3))
        } else {
            cinema.filterBySchedule(viewModel.startTime.value ?: ScheduleRange.DEFAULT_START, time)
            withContext(Dispatchers.Main, CinemaViewRefresher(presenter, null, 4))
        }
    }
}

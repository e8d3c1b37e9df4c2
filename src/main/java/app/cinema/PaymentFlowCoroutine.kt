package app.cinema

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cinema.model.MovieShowtimeViewModel
import app.ui4.MovieVersionAdapter
import app.ui4.SessionItemAdapter
import app.viewmodel2.VersionDatasourceItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body whose job kind picks. Kind 25 fills a version row of the movie screen
 * (MovieVersionAdapter): first is the version, second its sessions list, third the adapter, whose
 * selected day picks the sessions shown; a tap on one goes to the adapter's callback. The list
 * changes on the main thread. Only kind 25 is written here; kind 0, which ActionHandler starts for
 * the billboard's lists, is not.
 */
class PaymentFlowCoroutine(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            25 -> {
                val version = first as VersionDatasourceItem
                val recycler = second as RecyclerView
                val adapter = third as MovieVersionAdapter
                val sessions = (version.sessionOfDate as List<List<MovieShowtimeViewModel>>)
                    .getOrNull(adapter.selectedPosition).orEmpty()
                recycler.post {
                    // Sessions are laid out four per row.
                    recycler.layoutManager = GridLayoutManager(recycler.context, 4)
                    recycler.adapter = SessionItemAdapter(sessions, adapter.callback)
                }
            }
        }
    }
}

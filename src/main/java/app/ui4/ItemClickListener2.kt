/*
 * Dispatches row clicks for four adapters, chosen by kind, using the position captured when the
 * listener was created. Kinds 0 to 2 and the fallback each cast owner to one adapter type and read
 * that adapter's list at position. So the owner must match the kind, and the position must still
 * be valid when the row is tapped.
 */
package app.ui4

import android.view.View
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.RecyclerView
import app.cinema.model.MovieSessionDateViewModel
import items.Named
import app.screens.ProfileFragment
import app.screens.ScrollToTabRunnable
import app.user.Analytics
import app.user.AnalyticsAction
import app.user.AnalyticsClickEvent
import app.user.EventStatus
import com.cytatro.cytatro.views.activities.MovieActivity

class ItemClickListener2(
    val owner: RecyclerView.Adapter<*>,
    val position: Int,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {

            0 -> {
                val adapter = owner as FilterButtonAdapter
                adapter.itemListener.onValue(adapter.items[position])
            }

            1 -> {
                val adapter = owner as MovieDateAdapter

                // The adapter's callback runs first; the analytics event is logged next, and the
                // position is stored in the activity's view model when presenter.b is present.
                adapter.onDateSelected.invoke(position)

                val listener = adapter.listener
                val versionDate = adapter.dates[position] as MovieSessionDateViewModel
                // The adapter's listener must be a MovieActivity, or this cast throws.
                val activity = listener as MovieActivity
                val presenter = activity.mPresenter
                Analytics.logEvent(
                    AnalyticsClickEvent.CLICK_MOVIE_SELECT_DAY,
                    AnalyticsAction.SECTION,
                    status = EventStatus.MOVIE_SELECT_DAY
                )
                val b2 = presenter.b as MovieActivity?
                if (b2 != null) {
                    b2.viewModel.countB.value = position
                }

                // Only the previous and new rows rebind: moving from 2 to 5 notifies items 2 and
                // 5, and tapping the already selected row notifies it twice.
                val previous = adapter.selectedPosition
                adapter.selectedPosition = position
                adapter.notifyItemChanged(previous)
                adapter.notifyItemChanged(adapter.selectedPosition)
            }

            2 -> {
                val adapter = owner as ProfileSectionAdapter
                val section = adapter.sections[position]
                // The row sits in the profile screen's section list.
                val fragment = view.findFragment<ProfileFragment>()
                fragment.binding?.let {
                    it.recyclerProfileSections.post(ScrollToTabRunnable(fragment, section, 1))
                }
                // The scroll is posted and runs on a later message-loop turn, after the screen's
                // listener has selected the section.
                adapter.listener(section)

                // Applies the same two-row update as the date list, here to the profile section
                // index.
                val previous = adapter.selectedIndex
                adapter.selectedIndex = position
                adapter.notifyItemChanged(previous)
                adapter.notifyItemChanged(adapter.selectedIndex)
            }

            else -> {
                val adapter = owner as CinemaListAdapter
                // Every item in the cinema list must implement Named.
                adapter.listener.onResult(adapter.items[position] as Named)
            }
        }
    }
}

/*
 * Click handler for the movie screen whose type selects one of three actions: opening the cinema
 * selector, toggling the filter panel, or opening the billboard by zone for the current movie. It
 * reads and writes state on the MovieActivity it was built with, including isPendingReload and the
 * presenter's movieId.
 */
package app.cytatro.views

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MovieActivity
import app.user.PreferencesStore
import app.ui.util.TransitionType
import app.models.Navigator
import app.screens.RecyclerFragment
import app.billing.addFragment
import views.hide

class MovieClickHandler(private val activity: MovieActivity, private val type: Int  ) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val view = activity.mPresenter.b
                if (view != null) {
                    Navigator.openSelectCinema(view as MovieActivity)
                }
            }

            1 -> {
                val icon: Int

                // When isPendingReload is true, the panel is hidden and ic_dropdown is shown; when
                // false, RecyclerFragment is added into layout_movie_container and ic_arrow_up is
                // shown.
                if (activity.isPendingReload) {
                    icon = R.drawable.ic_dropdown
                    activity.binding.filterPanel.hide()
                } else {
                    icon = R.drawable.ic_arrow_up
                    activity.supportFragmentManager.addFragment(RecyclerFragment(), R.id.layout_movie_container, TransitionType.TOP_TO_BOTTON, true)
                }

                // Inverted after each click, so the next click takes the opposite branch.
                activity.isPendingReload = !activity.isPendingReload
                (activity.binding.filterBar.filterLabel as AppCompatTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
            }

            else -> {
                val presenter = activity.mPresenter
                // With no preferences the flag is not reset, but navigation still proceeds.
                val editor = PreferencesStore.preferences?.edit()
                if (editor != null) {
                    editor.putBoolean("billboardByZonePreselectedMovieConsumed", false)
                    editor.apply()
                }
                val view = presenter.b
                if (view != null) {
                    Navigator.startBillboardByZone(view as MovieActivity, presenter.movieId)
                }
            }
        }
    }
}

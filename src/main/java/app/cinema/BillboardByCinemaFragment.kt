package app.cinema

import android.os.Bundle
import androidx.fragment.app.ScreenPresenter
import androidx.lifecycle.ViewModelProvider
import app.user.Analytics
import app.user.PreferencesStore
import app.billboard2.BillboardCoroutine
import app.cinema.ui.FilterFragment
import app.models.FilterTab
import app.screens.SimpleFilterFragment
import app.shared.CompositeContract
import app.viewmodel2.CinemaViewModel
import com.cytatro.cytatro.views.activities.BillboardByCinemaMapActivity
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.utils.LiveDataUtils

class BillboardByCinemaFragment(activity: BillboardByCinemaMapActivity) : ScreenPresenter<CompositeContract>(activity, 3) {

    @JvmField val viewModel: CinemaViewModel = ViewModelProvider(activity)[CinemaViewModel::class.java]

    init {
        val bundle = Bundle()
        bundle.putString("SCREEN", "CINEMAS")
        Analytics.firebaseAnalytics?.logEvent("screen_view_cinemas", bundle)

        // The ids live in refs so that the coroutine and the callback read the same values. A
        // missing preference becomes "".
        val stateIdRef = Ref.ObjectRef<String>()
        val areaIdRef = Ref.ObjectRef<String>()
        activity.setToolbarTitle(PreferencesStore.preferences?.getString("PREF_TITLE_BY_MAP", "") ?: "")
        stateIdRef.element = PreferencesStore.preferences?.getString("PREF_STATE_ID_BY_MAP", "") ?: ""
        areaIdRef.element = PreferencesStore.preferences?.getString("PREF_AREA_ID_BY_MAP", "") ?: ""
        // Without a saved state the whole country is shown
        if (stateIdRef.element.isEmpty()) {
            stateIdRef.element = "ALL_MEXICO"
            // An area id is never kept without a state id.
            areaIdRef.element = ""
        }

        // Cached location cinemas, when present, are sent to an IO coroutine and put in the view
        // model at once. The full list is still requested below.
        val locationCinemas = CinemaManager.locationCinemas
        if (locationCinemas != null) {
            CoroutineScope(Dispatchers.IO).launch(
                block = BillboardCoroutine(locationCinemas, areaIdRef, this, null, 8)
            )
            viewModel.setCinemas(locationCinemas)
        }
        // Loading stays visible until the callback reports cinemas or an error.
        activity.showLoading(null)

        CinemaManager.getAllCinemas(BillboardCinemasCallback(this,
            stateIdRef,
            areaIdRef,
            activity))
    }

    /**
     * The cinema list loaded (CinemaSuspendLambda kind 10): the loading shown since the request
     * ends, and the search results are drawn again from the new list. The map stand-in hands out no
     * map to place them on. Formats listed before any cinema had come (only "Todos") are listed
     * again from the loaded cinemas, in the format filter too if it is open.
     */
    suspend fun showLoadedCinemas() = withContext(kotlinx.coroutines.Dispatchers.Main) {
        (b as BillboardByCinemaMapActivity?)?.hideLoading()
        LiveDataUtils.notifyChanged(viewModel.cinemaFilter)
        if (viewModel.selectedDate.value?.size == 1) {
            viewModel.selectedDate.value = null
            (b as BillboardByCinemaMapActivity?)?.supportFragmentManager?.fragments?.filterIsInstance<SimpleFilterFragment>()
                ?.forEach { it.presenter = FilterFragment(it, FilterTab.FILTER_BY_FORMAT_IN_CINEMA) }
        }
    }

    fun updateTitle(isMovie: Boolean) {
        (b as BillboardByCinemaMapActivity?)?.let {
            if (isMovie) it.showBackButton()
            else it.hideBackButton()
        }
        // The picked cinema's name becomes the title, but only in movie mode.
        val cinema = viewModel.cinemaSearch.value

        if(isMovie && cinema != null){
            (b as BillboardByCinemaMapActivity?)
                ?.setToolbarTitle(cinema.getName())
        } else {
            val title = PreferencesStore.preferences?.getString("PREF_TITLE_BY_MAP", "") ?: ""
            if (title.isNotEmpty()) {
                (b as BillboardByCinemaMapActivity?)?.run {
                    setToolbarTitle(
                        PreferencesStore.preferences?.getString("PREF_TITLE_BY_MAP", "") ?: ""
                    )
                }
            } else {
                (b as BillboardByCinemaMapActivity?)
                    ?.setToolbarTitle("Todo México")
            }
        }
    }
}

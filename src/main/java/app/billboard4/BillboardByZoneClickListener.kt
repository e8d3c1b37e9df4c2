/*
 * Handles clicks for BillboardByCinemaFragment, branching on the mode code it was built with. Mode
 * 0 opens the zone billboard through Navigator. Mode 1 starts navigation to the searched cinema's
 * coordinates, falling back to the selected cinema. Any other mode commits the presenter's
 * selectedCinema as the searched cinema and shows a fresh by-cinema billboard for it. Modes other
 * than 0 reach their state through the fragment's FilterPresenter, using its
 * cinemaViewModel.cinemaSearch and selectedCinema.
 */
package app.billboard4

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.cinema.FilterPresenter
import com.cytatro.R
import com.cytatro.cytatro.views.activities.BillboardByZoneActivity
import app.ui.util.TransitionType
import app.cinema.model.CinemaViewModel as Cinema
import app.models.BillboardType
import app.models.Navigator
import app.billing.showFragment

class BillboardByZoneClickListener(

    val fragment: BillboardByCinemaFragment,

    val mode: Int

) : View.OnClickListener {
    override fun onClick(view: View?) {
        val actualFrag: BillboardByCinemaFragment = fragment
        when (mode) {
            0 -> {
                // A detached fragment has no context, and the click is then ignored.
                val context = actualFrag.context
                if (context != null) {
                    Navigator.startBillboardByZone(context)
                }
            }
            1 -> {
                val presenter = actualFrag.getPresenter() as FilterPresenter
                // Nothing happens unless the presenter's b is a BillboardByCinemaFragment.
                val downcastView = presenter.b as BillboardByCinemaFragment?
                if (downcastView != null) {
                    val searchedCinema = presenter.cinemaViewModel.cinemaSearch.value as Cinema?
                    if (searchedCinema != null) {
                        val location = searchedCinema.getLocation()
                        if (location != null) {
                            val context = downcastView.getBaseActivity()
                            val uriString = "google.navigation:q=${location.latitude},${location.longitude}"
                            val intent = Intent("android.intent.action.VIEW")
                            intent.setData(Uri.parse(uriString))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // If no installed app handles the URI, the intent is skipped. The
                            // return still runs, so the selected-cinema fallback is not tried once
                            // a searched location exists.
                            if (intent.resolveActivity(context.packageManager) != null) {
                                context.startActivity(intent)
                            }
                            return
                        }
                    }
                    // Without a searched cinema location, navigate to the selected cinema instead
                    val selectedCinema = presenter.selectedCinema.value as Cinema?
                    if (selectedCinema != null) {
                        // Reached only when there is no searched cinema or it has no location. The
                        // URI is built the same way, for example google.navigation:q=10.5,-20.25.
                        val location = selectedCinema.getLocation()
                        if (location != null) {
                            val context = downcastView.getBaseActivity()
                            val uriString = "google.navigation:q=${location.latitude},${location.longitude}"
                            val intent = Intent("android.intent.action.VIEW")
                            intent.setData(Uri.parse(uriString))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            if (intent.resolveActivity(context.packageManager) != null) {
                                context.startActivity(intent)
                            }
                        }
                    }
                }
            }

            else -> {
                val presenter = actualFrag.getPresenter() as FilterPresenter
                val cinemaSearch = presenter.cinemaViewModel.cinemaSearch
                val selectedCinema = presenter.selectedCinema
                // The selection is copied into cinemaSearch before the null check, so a null
                // selection also clears the searched cinema.
                cinemaSearch.value = selectedCinema.value
                val cinema = selectedCinema.value as Cinema?
                if (cinema != null) {
                    FilterPresenter.selectCinema(cinema)
                    val closeDelegation = presenter.b as BillboardByCinemaFragment?
                    if (closeDelegation != null) {
                        // The cast requires the cinema id to be a non-null String, which then
                        // becomes the CINEMA_ID argument.
                        val cinemaId = cinema.id as String
                        // The target container depends on the hosting activity:
                        // BillboardByZoneActivity uses its status-bar container, and any other
                        // activity uses R.id.container.
                        val containerId =
                            if (closeDelegation.activity is BillboardByZoneActivity) R.id.container_billboard_by_zone_with_status_bar else R.id.container
                        val fragmentManager = closeDelegation.activity?.supportFragmentManager
                        val billboardFragment = BillboardByCinemaFragment()
                        val bundle = Bundle()
                        // The type is stored by enum name, which matches how
                        // BillboardFilterFragment reads the same key back with valueOf.
                        bundle.putString("com.cytatro.cytatro.BILLBOARD_TYPE", BillboardType.BILLBOARD_BY_CINEMA.name)
                        bundle.putString("com.cytatro.cytatro.CINEMA_ID", cinemaId)
                        billboardFragment.arguments = bundle
                        // The new fragment replaces the current content with a bottom-to-top
                        // transition, through the showFragment helper.
                        showFragment(
                            fragmentManager,
                            billboardFragment,
                            containerId,
                            TransitionType.BOTTON_TO_TOP
                        )
                    }
                }
            }
        }
    }
}

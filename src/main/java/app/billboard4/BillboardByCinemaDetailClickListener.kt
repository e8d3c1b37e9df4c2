/*
 * Handles clicks on the cinema detail screen, branching on the action code the fragment gives each
 * listener. Code 0 goes back through the activity's back dispatcher, and 1 asks the presenter to
 * save the selection and open the billboard. Any other code starts navigation to the searched
 * cinema's coordinates.
 */
package app.billboard4

import android.content.Intent
import android.net.Uri
import android.view.View
import app.cinema.model.CinemaViewModel as Cinema
import app.viewmodel2.CinemaViewModel

class BillboardByCinemaDetailClickListener(
    val owner: BillboardByCinemaDetailFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment: BillboardByCinemaDetailFragment = owner
        when (action) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            1 -> fragment.mPresenter.saveSelectionAndOpenBillboard()
            else -> {
                val presenter = fragment.mPresenter
                // Any missing piece ends the click silently: no searched cinema, no location, no
                // b, or no context.
                val cinema: Cinema? =
                    (presenter.viewModel as CinemaViewModel).cinemaSearch.value as Cinema?
                if (cinema == null) return
                val location = cinema.getLocation()
                if (location == null) return
                val detailFragment = presenter.b as BillboardByCinemaDetailFragment?
                if (detailFragment == null) return
                val context = detailFragment.context ?: return
                // For latitude 10.5 and longitude -20.25 this builds
                // google.navigation:q=10.5,-20.25.
                val uriString = "google.navigation:q=${location.latitude},${location.longitude}"
                val intent = Intent("android.intent.action.VIEW")
                intent.setData(Uri.parse(uriString))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // With no matching activity, startActivity would throw ActivityNotFoundException,
                // so the click is dropped instead.
                if (intent.resolveActivity(context.getPackageManager()) == null) return
                context.startActivity(intent)
            }
        }
    }
}

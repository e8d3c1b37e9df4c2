/*
 * Shows the settings screen: onCreateView binds the required views into MovieDetailBinding2, or
 * throws naming the first missing one. initUI attaches SettingsClickListener instances and creates
 * mPresenter, a CouponsFragment that takes this fragment. onResume and the permission callback
 * read mPresenter, so they depend on onViewCreated having run first, which the fragment lifecycle
 * ensures for onResume. onDestroyView clears the presenter's b and then the binding.
 */
package app.screens

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import com.cytatro.R
import app.user.Analytics
import androidx.viewbinding.ViewBindings
import app.cinema.ui.CouponsFragment
import app.databinding.MovieDetailBinding2
import app.ui.ViewRef
import app.ui.views.ActivityDelegateFragment

class SettingsFragment : ActivityDelegateFragment(), ViewRef {
    var binding: MovieDetailBinding2? = null
    lateinit var mPresenter: CouponsFragment

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_settings, parent, false)

        // id of the first required view that is missing from the layout
        var missingId = R.id.item_settings_location
        // missingId is updated before each lookup, so an early return@run leaves it naming the
        // missing view.
        run {
            val itemLocation = ViewBindings.findChildViewById<View>(v, R.id.item_settings_location) as LinearLayout?
                ?: return@run
            missingId = R.id.item_settings_rate_us
            val itemRateus = ViewBindings.findChildViewById<View>(v, R.id.item_settings_rate_us) as LinearLayout?
                ?: return@run
            missingId = R.id.item_settings_reset_tutorials
            val itemResetTutorials = ViewBindings.findChildViewById<View>(v, R.id.item_settings_reset_tutorials) as LinearLayout?
                ?: return@run
            missingId = R.id.item_settings_version
            // This view is only checked for presence and is not kept in the binding.
            ViewBindings.findChildViewById<View>(v, R.id.item_settings_version) as LinearLayout? ?: return@run
            missingId = R.id.text_settings_location
            val textLocation = ViewBindings.findChildViewById<View>(v, R.id.text_settings_location) as AppCompatTextView?
                ?: return@run
            missingId = R.id.text_settings_version
            val textVersion = ViewBindings.findChildViewById<View>(v, R.id.text_settings_version) as AppCompatTextView?
                ?: return@run

            val root = v as ScrollView
            binding = MovieDetailBinding2(root, itemLocation, itemRateus, itemResetTutorials, textLocation, textVersion)
            return root
        }
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The guard avoids an UninitializedPropertyAccessException when the view is destroyed
        // before initUI has assigned mPresenter.
        if (this::mPresenter.isInitialized) {
            mPresenter.b = null
        }
        binding = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only request code 1298 is handled, and only its first result is checked. An empty result
        // array means the request was interrupted, so nothing happens.
        if (requestCode == 1298) {
            if (grantResults.isEmpty()) {
                return
            }
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mPresenter.checkLocationPermission()
                return
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // setup version
        val settingsView = mPresenter.b as SettingsFragment?
        settingsView?.binding?.let {
            (it.textMovieRating as AppCompatTextView).text = "6.30.1"
        }
        // Runs on every resume, so the location status is rechecked each time the screen returns
        // to the foreground.
        mPresenter.refreshLocationStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initUI()
    }

    private fun initUI() {
        binding?.let {
            setActivityTitle(getString(R.string.settings))

            // click listeners
            it.textMovieTitle.setOnClickListener(SettingsClickListener(this, 1))
            it.buttonMovieTrailer.setOnClickListener(SettingsClickListener(this, 0))
            it.imageviewMoviePoster.setOnClickListener(SettingsClickListener(this, 2))
        }

        // setup presenter
        mPresenter = CouponsFragment(this, 3)

        // Analytics
        val params = Bundle()
        params.putString("SCREEN", "CONFIGURATION")
        // The event is sent only when Analytics.firebaseAnalytics is non-null.
        Analytics.firebaseAnalytics?.logEvent("screen_view_configuration", params)
    }
}

/*
 * Click handler for the cinema selection screen: type 0 confirms the current choice and leaves the
 * screen, and any other value starts a location request. On confirm, the presenter's selectorType
 * decides the path. One path stores a cinema and opens the billboard home. The others save the
 * selected area and open either the cinema map or the zone billboard.
 */
package app.cytatro.views

import android.content.Context
import android.content.Intent
import android.view.View
import com.cytatro.cytatro.views.activities.BillboardByCinemaMapActivity
import com.cytatro.cytatro.views.activities.SelectCinemaActivity
import verification.PermissionGroup as PermissionType
import app.user.PreferencesStore
import app.cinema.model.CinemaViewModel
import app.cinema.ui.CinemaSelectorFragment
import app.models.Navigator
import ut.requestLocationFromDevice

class SelectCinemaClickListener(private val activity: SelectCinemaActivity, private val type : Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val presenter = activity.presenter as CinemaSelectorFragment
                val view = presenter.b
                if (view != null) {
                    // An ordinal outside 0 to 2 throws NoWhenBranchMatchedException.
                    when (presenter.selectorType.ordinal) {
                        0 -> {
                            // Persist the chosen cinema before opening the billboard home
                            val viewModel = presenter.viewModel
                            // The picked cinema is used when none was searched. If both are
                            // null nothing is stored, but the billboard home still opens.
                            val cinema = (viewModel.searchedCinema.value ?: viewModel.pickedCinema.value) as CinemaViewModel?
                            cinema?.apply {
                                // Missing ids and area or state fields are stored as empty
                                // strings.
                                PreferencesStore.setCinemaId(id ?: "")
                                PreferencesStore.setAreaId(area?.id ?: "")
                                PreferencesStore.setAreaName(area?.name ?: "")
                                PreferencesStore.setStateId(state?.id ?: "")
                                PreferencesStore.setStateName(state?.name ?: "")
                                PreferencesStore.setCinemaName(name)
                                // this.type is the cinema's type, not the listener's type field.
                                PreferencesStore.setAppTheme(this.type)
                            }
                            Navigator.startBillboardHome(view as SelectCinemaActivity, clearTask = true)
                        }

                        1 -> {
                            presenter.saveSelectedArea()
                            val context: Context = view as SelectCinemaActivity
                            val intent = Intent(context, BillboardByCinemaMapActivity::class.java)
                            // NEW_TASK plus CLEAR_TOP lets an existing map activity in the task
                            // come forward, with the activities above it removed.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            context.startActivity(intent)
                        }

                        2 -> {
                            presenter.saveSelectedArea()
                            Navigator.startBillboardByZone(view as SelectCinemaActivity, clearTop = true)
                        }

                        else -> {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
                // Runs even when b is null, so the selector closes whether or not a destination
                // was opened.
                activity.finish()
            }
            else -> {
                // Asks the device for a location first, then requests the LOCATION permission
                // group through the activity's permissions manager.
                activity.requestLocationFromDevice()
                activity.permissionsManager.requestPermissions(PermissionType.LOCATION)
            }
        }
    }
}

package app.cinema.ui

import android.os.Bundle
import androidx.core.content.edit
import app.billboard4.BillboardByCinemaDetailFragment
import app.billboard4.BillboardByCinemaFragment
import com.cytatro.R
import com.cytatro.cytatro.views.activities.BillboardByCinemaMapActivity
import com.teldarex.trinum.trinumdal.responses.LoopProcedureOptionsResponse
import enums.SelectionSection
import app.billing.replaceFragment
import app.ui.util.TransitionType
import app.screens.ProfileFragment
import themes.ThemeUtils
import uimodels.CinemaViewModel
import uimodels.Gender
import utils.AppPreferences
import viewmodels.BaseViewModel
import app.viewmodel2.FormViewModel
import viewmodels.SectionViewModel

class BillboardSelectionFragment(target: Any?, variant: Int) : androidx.fragment.app.m_2<Any>(target, variant) {
    lateinit var viewModel: BaseViewModel

    /** Saves the cinema selected on the view model's cinemaSearch and opens the billboard by cinema */
    fun saveSelectionAndOpenBillboard() {
        // This cast requires a FormViewModel. With no selection, no preference is written, but the
        // billboard is still reopened.
        val selection = (viewModel as FormViewModel).cinemaSearch.d() as CinemaViewModel?

        if (selection != null) {
            val cinemaName = selection.name

            // Each key is written in its own edit block. If AppPreferences.preferences is null,
            // every write is skipped.
            AppPreferences.preferences?.edit {
                putString("PREF_NAME_LAST_CINEMA", cinemaName)
            }

            AppPreferences.setCinemaId(selection.id as String?)

            // A missing area or state is stored as an empty string, so these keys never keep the
            // values of a previously chosen cinema.
            val idLastArea = selection.area?.id as String? ?: ""
            AppPreferences.preferences?.edit {
                putString("PREF_ID_LAST_AREA", idLastArea)
            }
            val lastAreaName = selection.area?.name ?: ""
            AppPreferences.preferences?.edit {
                putString("PREF_NAME_LAST_AREA", lastAreaName)
            }
            val idLastState = selection.state?.id as String? ?: ""
            AppPreferences.preferences?.edit {
                putString("PREF_ID_LAST_STATE", idLastState)
            }
            val lastStateName = selection.state?.name ?: ""
            AppPreferences.preferences?.edit {
                putString("PREF_NAME_LAST_STATE", lastStateName)
            }
            // Save the theme of the selected cinema
            AppPreferences.preferences?.edit {
                putString("LAST_APP_THEME", ThemeUtils.toPreferenceValue(selection.type))
            }
        }

        // Reopen the billboard by cinema
        val billboardFragment = b as BillboardByCinemaDetailFragment? ?: return
        val activity = billboardFragment.p0() as? BillboardByCinemaMapActivity ?: return
        // The back press runs before the replace, so the new billboard fragment goes in after
        // whatever the back press removes.
        activity.onBackPressed()
        val fragmentManager = activity.q()

        val fragment = BillboardByCinemaFragment()
        val arguments = Bundle()
        arguments.putString("com.cytatro.cytatro.BILLBOARD_TYPE", "BILLBOARD_BY_CINEMA")
        // No cinema id travels in the arguments. The selected id was stored through
        // AppPreferences.setCinemaId above.
        arguments.putString("com.cytatro.cytatro.CINEMA_ID", null)
        fragment.x0(arguments)

        replaceFragment(
            fragmentManager,
            fragment,
            R.id.container_without_statusbar,
            TransitionType.RIGHT_TO_LEFT,
            true
        )
    }

    fun setCurrentSection(currentSection: SelectionSection) {
        val sectionViewModel = viewModel as SectionViewModel
        // The section is written only when it differs, so repeated calls with the same section
        // leave it untouched.
        if (sectionViewModel.currentSection.d() != currentSection) {
            sectionViewModel.currentSection.k(currentSection)
        }
    }

    fun applyUserInfo(
        loginResponse: LoopProcedureOptionsResponse
    ) {
        val loginHA = b as ProfileFragment? ?: return
        loginHA.viewModel.name = loginResponse.userInfo?.name
        loginHA.viewModel.mLastName = loginResponse.userInfo?.mLastName
        loginHA.viewModel.fLastName = loginResponse.userInfo?.fLastName
        loginHA.viewModel.phone = loginResponse.userInfo?.phone
        loginHA.viewModel.birthDate = loginResponse.userInfo?.birthDate
        // The gender is mapped through Gender.fromKey only when a key is present, and stays null
        // otherwise.
        loginHA.viewModel.gender = loginResponse.userInfo?.gender?.let {
            Gender.fromKey(it)
        }
        // When userInfo or cinemaId is null, toString() gives the text "null", not a null value.
        loginHA.viewModel.cinemaId = loginResponse.userInfo?.cinemaId.toString()
    }
}

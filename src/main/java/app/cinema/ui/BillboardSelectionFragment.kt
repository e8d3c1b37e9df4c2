package app.cinema.ui

import android.os.Bundle
import android.webkit.URLUtil
import androidx.core.content.edit
import app.billboard4.BillboardByCinemaDetailFragment
import app.billboard4.BillboardByCinemaFragment
import com.bumptech.glide.Glide
import com.cytatro.R
import com.cytatro.cytatro.views.activities.BillboardByCinemaMapActivity
import com.teldarex.trinum.trinumdal.responses.LoopProcedureOptionsResponse
import app.models.HomeSection
import app.billing.replaceFragment
import app.ui.util.TransitionType
import app.screens.ProfileFragment
import app.maps.callbacks.ComparisonUtils
import app.cinema.model.AccountItem
import app.cinema.model.CinemaViewModel
import app.cinema.model.GenderMapper
import app.user.PreferencesStore
import app.viewmodel2.BaseViewModel
import app.viewmodel2.FormViewModel
import app.viewmodel2.CinemaViewModel as CinemaListViewModel

class BillboardSelectionFragment(target: Any?, variant: Int) : androidx.fragment.app.ScreenPresenter<Any>(target, variant) {
    lateinit var viewModel: BaseViewModel

    /** Saves the cinema selected on the view model's cinemaSearch and opens the billboard by cinema */
    fun saveSelectionAndOpenBillboard() {
        // This cast requires the cinema list's view model. With no selection, no preference is
        // written, but the billboard is still reopened.
        val selection = (viewModel as CinemaListViewModel).cinemaSearch.value

        if (selection != null) {
            val cinemaName = selection.getName()

            // Each key is written in its own edit block. If PreferencesStore.preferences is null,
            // every write is skipped.
            PreferencesStore.preferences?.edit {
                putString("PREF_NAME_LAST_CINEMA", cinemaName)
            }

            PreferencesStore.setCinemaId(selection.getId())

            // A missing area or state is stored as an empty string, so these keys never keep the
            // values of a previously chosen cinema.
            val idLastArea = selection.area?.id ?: ""
            PreferencesStore.preferences?.edit {
                putString("PREF_ID_LAST_AREA", idLastArea)
            }
            val lastAreaName = selection.area?.name ?: ""
            PreferencesStore.preferences?.edit {
                putString("PREF_NAME_LAST_AREA", lastAreaName)
            }
            val idLastState = selection.state?.id ?: ""
            PreferencesStore.preferences?.edit {
                putString("PREF_ID_LAST_STATE", idLastState)
            }
            val lastStateName = selection.state?.name ?: ""
            PreferencesStore.preferences?.edit {
                putString("PREF_NAME_LAST_STATE", lastStateName)
            }
            // Save the theme of the selected cinema
            PreferencesStore.preferences?.edit {
                putString("LAST_APP_THEME", ComparisonUtils.toPreferenceValue(selection.type))
            }
        }

        // Reopen the billboard by cinema
        val billboardFragment = b as BillboardByCinemaDetailFragment? ?: return
        val activity = billboardFragment.activity as? BillboardByCinemaMapActivity ?: return
        // The back press runs before the replace, so the new billboard fragment goes in after
        // whatever the back press removes.
        activity.onBackPressed()
        val fragmentManager = activity.supportFragmentManager

        val fragment = BillboardByCinemaFragment()
        val arguments = Bundle()
        arguments.putString("com.cytatro.cytatro.BILLBOARD_TYPE", "BILLBOARD_BY_CINEMA")
        // No cinema id travels in the arguments. The selected id was stored through
        // PreferencesStore.setCinemaId above.
        arguments.putString("com.cytatro.cytatro.CINEMA_ID", null)
        fragment.arguments = arguments

        replaceFragment(
            fragmentManager,
            fragment,
            R.id.container_without_statusbar,
            TransitionType.RIGHT_TO_LEFT,
            true
        )
    }

    fun setCurrentSection(currentSection: HomeSection) {
        val sectionViewModel = viewModel as FormViewModel
        // The section is written only when it differs, so repeated calls with the same section
        // leave it untouched.
        if (sectionViewModel.currentSection.value != currentSection) {
            sectionViewModel.currentSection.value = currentSection
        }
    }

    /**
     * Shows the avatar of the signed-in account (an AccountItem) on the profile screen; without a
     * valid URL the profile icon stays.
     */
    fun onUserDataChanged(account: Any?) {
        val profile = b as ProfileFragment? ?: return
        val image = profile.binding?.imageProfileUser ?: return
        val url = (account as AccountItem?)?.avatarUrl
        if (URLUtil.isValidUrl(url)) {
            Glide.with(profile)
                .load(url)
                .placeholder(R.drawable.ic_section_profile)
                .error(R.drawable.ic_section_profile)
                .circleCrop()
                .into(image)
        } else {
            image.setImageResource(R.drawable.ic_section_profile)
        }
    }

    /**
     * Fills the loop sign-up form of the profile screen from the procedure's user info. The form's
     * fields: name, code (mother's last name), label (last name), description (phone), imageUrl
     * (birth date), sessionConfig (gender) and groupName (cinema id).
     */
    fun applyUserInfo(
        loginResponse: LoopProcedureOptionsResponse
    ) {
        val loginHA = b as ProfileFragment? ?: return
        loginHA.viewModel.name = loginResponse.userInfo?.name
        loginHA.viewModel.code = loginResponse.userInfo?.mLastName
        loginHA.viewModel.label = loginResponse.userInfo?.fLastName
        loginHA.viewModel.description = loginResponse.userInfo?.phone
        loginHA.viewModel.imageUrl = loginResponse.userInfo?.birthDate
        // The gender is mapped through GenderMapper.fromKey only when a key is present, and stays
        // null otherwise.
        loginHA.viewModel.sessionConfig = loginResponse.userInfo?.gender?.let {
            GenderMapper.fromKey(it)
        }
        // When userInfo or cinemaId is null, the cinema id stays null.
        loginHA.viewModel.groupName = loginResponse.userInfo?.cinemaId?.toString()
    }
}

/*
 * Handles focus changes for four screens, with kind choosing the behavior and how target and owner
 * are cast. Kind 0 rechecks the NIP error, kind 1 toggles a bottom spacer and scrolls the field
 * into view, kind 2 shows or hides the cinema list, and any other kind enters the billboard's
 * search mode. Pairing a kind with the wrong arguments throws ClassCastException on the first
 * focus change.
 */
package profile

import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatEditText
import com.cytatro.R
import com.cytatro.cytatro.views.activities.SelectCinemaActivity
import app.user.Analytics
import app.user.AnalyticsAction
import app.user.AnalyticsClickEvent
import app.user.EventStatus
import app.databinding.BillboardFragmentBinding
import app.databinding.LayoutBinding
import app.screens.BillboardFragment
import app.cinema.ui.CinemaSelectorFragment
import app.views.ViewUtils
import views.hide
import views.show

// kind selects which screen this focus listener serves
class FocusChangeHandler(val kind: Int, val target: Any?, val owner: Any?) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val et = target as AppCompatEditText
                val fragment = owner as NipGenerationFragment
                // Runs on both gaining and losing focus, but only for events from this field while
                // its text is non-blank.
                if (view == et && et.text?.isNotBlank() == true) {
                    fragment.presenter?.updateErrorVisibility()
                }
            }
            1 -> {
                val layoutBinding = target as LayoutBinding
                val textView = owner as AppCompatAutoCompleteTextView
                ViewUtils.setVisible(layoutBinding.scrollViewBottomSpaceView, hasFocus)
                if (hasFocus) {
                    // Scrolls to the field's top offset, animated over 250 ms.
                    layoutBinding.nestedScrollView.smoothScrollTo(0, textView.top, 250)
                }
            }
            2 -> {
                val autoCompleteTextView = target as AppCompatAutoCompleteTextView
                val activity = owner as SelectCinemaActivity
                // Focusing the field resets the query to empty and shows the list; losing focus,
                // or focus on another view, hides it.
                if (hasFocus && autoCompleteTextView == view) {
                    (activity.presenter as CinemaSelectorFragment).viewModel.searchCinemaQuery.value = ""
                    activity.viewBinding.castRecycler.visibility = View.VISIBLE
                } else {
                    activity.viewBinding.castRecycler.visibility = View.GONE
                }
            }
            else -> {
                val billboardFragment = target as BillboardFragment
                val billboardBinding = owner as BillboardFragmentBinding
                if (hasFocus) {
                    // The click is logged only when a popup coordinator exists; the steps after it
                    // run either way.
                    billboardFragment.popupCoordinator?.let {
                        Analytics.logEvent(
                            AnalyticsClickEvent.CLICK_HOME_SEARCH,
                            AnalyticsAction.SECTION,
                            status = EventStatus.HOME_SEARCH
                        )
                    }
                    billboardBinding.headerView.hide()
                    billboardFragment.popupCoordinator?.updateSectionVisibility()
                    billboardFragment.scrollToSection(null)
                    // Swaps the filter field's start icon for a back arrow, with no icons on the
                    // other sides.
                    billboardFragment.binding?.edittextHomeFilter?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_baseline_arrow_back_24, 0, 0, 0)
                    billboardFragment.binding?.resultsContainer?.show()
                }
            }
        }
    }
}

/*
 * Click listener for the now-settings screen whose action code picks the behaviour. Code 0 only
 * navigates back. Any other code stores the picked time limit in preferences, pushes it into the
 * activity-scoped FilterViewModel's filterC, and then navigates back.
 */
package app.screens

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.user.PreferencesStore
import app.viewmodel2.FilterViewModel
import com.cytatro.cytatro.widgets.CustomNumberPicker

class NowSettingsButtonListener(
    private val fragment: NowSettingsFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                fragment.binding?.let { binding ->
                    val picker = binding.timePicker as CustomNumberPicker
                    val displayedValues = picker.displayedValues
                    val value = picker.value
                    // The picker value is treated as 1-based: value 1 reads displayedValues[0].
                    // The text must parse as an integer, for example "30" gives 30, or toInt
                    // throws.
                    val selectedText = displayedValues[value - 1]
                    val minutes = selectedText.toInt()
                    PreferencesStore.preferences?.edit()?.let { editor ->
                        editor.putInt("PREF_TIME_LIMIT_NOW", minutes)
                        editor.apply()
                    }
                    // Scoped to the activity, so other screens sharing that activity's
                    // FilterViewModel see the new value.
                    ViewModelProvider(fragment.getBaseActivity())[FilterViewModel::class.java]
                        .filterC.setValue(minutes)
                }
                // Navigates back even when the binding is null and nothing was saved.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}

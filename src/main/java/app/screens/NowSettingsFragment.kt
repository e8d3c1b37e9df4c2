/*
 * Lets the user pick the "now" time limit in 30-minute steps, bounded by the server setting and
 * preselected from the saved preference, with close and apply buttons. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.SettingsManager
import app.ui.views.ActivityDelegateFragment
import app.user.PreferencesStore
import app.binding.settings.NowSettingsBinding

class NowSettingsFragment : ActivityDelegateFragment() {

    var binding: NowSettingsBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_now_settings, container, false)
        binding = NowSettingsBinding.bind(root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            buttonClose.setOnClickListener(NowSettingsButtonListener(this@NowSettingsFragment, 0))
            applyText.setOnClickListener(NowSettingsButtonListener(this@NowSettingsFragment, 1))
            // Upper bound in minutes, with a fallback of 180 when settings are absent, which gives
            // six steps.
            val timeLimitNow = SettingsManager.settings?.timeLimitNow ?: 180
            val savedTimeLimit = PreferencesStore.preferences?.getInt("PREF_TIME_LIMIT_NOW", 30) ?: 30
            // Picker steps are 30 minutes each: value n is shown as n * 30.
            timePicker.run {
                minValue = 1
                // Integer division drops any remainder: a limit of 200 gives maxValue 6, which is
                // 180 minutes.
                maxValue = timeLimitNow / 30
                // Builds maxValue + 1 labels, entry n reading 30 * (n + 1); with maxValue 6 that
                // is "30" through "210".
                displayedValues = (0..maxValue).map { (30 * (it + 1)).toString() }.toTypedArray()
                wrapSelectorWheel = true
                // Converts saved minutes to a step: the default 30 selects step 1, and a saved 95
                // would select step 3.
                value = savedTimeLimit / 30
            }
        }
    }

}

package app.models

import com.cytatro.R

/**
 * The profile screen's sections, in tab order: the section list shows each title, and the pager
 * shows the user's data for DATA and the purchase history for HISTORY.
 */
enum class HomeSection(val titleResId: Int) {
    DATA(R.string.profile_section_data),
    HISTORY(R.string.profile_section_history)
}

package app.models

import androidx.annotation.StringRes
import com.cytatro.R

/** What the settings screen shows about location: [text] is the label's string resource. */
enum class LocationStatus(@StringRes val text: Int) {
    ACTIVATED(R.string.location_status_activated),
    DISABLED(R.string.location_status_disabled),
    PERMISSION_DENIED(R.string.location_status_permission_denied)
}

/*
 * Carries a dialog's content, where each text or image piece may be given as a literal value or as
 * a resource id. Every field except the required ToggleCallbacks listener defaults to null, and as
 * a data class it compares by value.
 */
package app.cinema.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.events.ToggleCallbacks

data class DialogViewModel(
    val emoji: String? = null,
    @DrawableRes val emojiID: Int? = null,
    val title: String? = null,
    @StringRes val titleID: Int? = null,
    val message: String? = null,
    val messageSpan: CharSequence? = null,
    @StringRes val messageID: Int? = null,
    val buttonMain: String? = null,
    @StringRes val buttonMainID: Int? = null,
    val buttonLeft: String? = null,
    @StringRes val buttonLeftID: Int? = null,
    val dialogListener: ToggleCallbacks
)

package app.cinema.model

import app.models.AppTheme
import base.BaseViewModel

/**
 * A movie's colours for one cinema style: the hex strings the API gives for the accent, the
 * background, the text and the button text.
 */
class MovieColors(type: Int) : BaseViewModel(type) {
    var accent: String? = null
    var background: String? = null
    var text: String? = null
    var buttonText: String? = null
    var style: AppTheme? = null
}

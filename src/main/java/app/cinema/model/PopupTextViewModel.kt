/*
 * Converts a popup text model for display and maps each of its parameters to a LinkViewModel.
 */
package app.cinema.model

import com.teldarex.trinum.trinumdal.models.PopupTextModel

class PopupTextViewModel(model: PopupTextModel) : PopupButton {
    val text: String = model.text
    val params = model.params.map {
        LinkViewModel(it.label, it.url)
    }
    /**
     * This when is used as an expression with no else branch, so every model style needs a branch
     * here.
     */
    val style = when (model.style) {
        PopupTextModel.Style.TITLE -> PopupTextStyle.TITLE
        PopupTextModel.Style.BODY -> PopupTextStyle.BODY
        PopupTextModel.Style.SMALL_PRINT -> PopupTextStyle.SMALL_PRINT
    }
}

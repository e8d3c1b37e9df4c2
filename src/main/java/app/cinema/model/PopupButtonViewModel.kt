/*
 * Maps a popup button model to a label, a deeplink and a button style.
 */
package app.cinema.model

import com.teldarex.trinum.trinumdal.models.PopupButtonsGroupModel
import com.teldarex.trinum.trinumdal.models.PopupButtonsGroupModel.ButtonModel.Type

class PopupButtonViewModel(
    model: PopupButtonsGroupModel.ButtonModel
) : PopupButton {

    val label: String = model.label
    val deeplink: String = model.deeplink
    /**
     * CANCEL maps to SECONDARY. Because this when is used as an expression, it must cover every
     * Type value.
     */
    val type: PopupButtonType = when (model.type) {
        Type.CANCEL -> PopupButtonType.SECONDARY
        Type.PRIMARY -> PopupButtonType.PRIMARY
    }
}

package com.cytatro.cytatro.views.adapters

import com.teldarex.trinum.trinumdal.models.PopupButtonsGroupModel

/**
 * IEPopupFragment implements this and hands itself to PopupContentAdapter, which reports each
 * tapped content button here.
 */
interface IEPopupContentListener {
    fun onButtonClick(button: PopupButtonsGroupModel.ButtonModel)
}

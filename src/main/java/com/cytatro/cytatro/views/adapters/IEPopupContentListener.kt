package com.cytatro.cytatro.views.adapters

/**
 * IEPopupFragment implements this and hands itself to PopupContentAdapter.
 */
interface IEPopupContentListener

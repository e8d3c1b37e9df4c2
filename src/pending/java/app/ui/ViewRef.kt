package app.ui

import app.cinema.model.DialogViewModel
import app.ui.views.BaseActivity

/**
 * What a presenter may ask of the screen it drives: loading, errors and dialogs, all shown by the
 * hosting BaseActivity.
 */
interface ViewRef {

    fun showErrorMessage(message: String)

    fun showLoading(animationUrl: String? = null)

    fun hideLoading()

    fun showDialog(dialogModel: DialogViewModel, cancelable: Boolean)

    fun getBaseActivity(): BaseActivity
}

package app.ui

import app.cinema.model.DialogViewModel
import app.ui.views.BaseActivity
import com.airbnb.lottie.LottieAnimationView
import com.cytatro.R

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

    /** Sets the loading animation's progress, from 0 (its start) to 1. */
    fun update(progress: Float) {
        getBaseActivity().findViewById<LottieAnimationView>(R.id.lottie_loader)?.progress = progress
    }
}

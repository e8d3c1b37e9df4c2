package app.ui.views

import android.widget.Toast
import androidx.fragment.app.b0_2
import app.cinema.model.DialogViewModel
import app.ui.ViewRef
import com.teldarex.trinum.trinumdal.service.TrinumError

/**
 * Forwards view calls to the activity when it is a BaseActivity; otherwise each call does nothing
 * and returns Unit.
 */
abstract class ActivityDelegateFragment() : b0_2(), ViewRef {

    fun setActivityTitle(title: CharSequence) =
        (F() as? BaseActivity)?.setToolbarTitle(title) ?: Unit

    final override fun showErrorMessage(message: String) =
        (F() as? BaseActivity)?.showErrorMessage(message) ?: Unit

    override fun showLoading(animationUrl: String?) =
        (F() as? BaseActivity)?.showLoading(animationUrl) ?: Unit

    override fun hideLoading() =
        (F() as? BaseActivity)?.hideLoading() ?: Unit

    final override fun showDialog(dialogModel: DialogViewModel, cancelable: Boolean) =
        (F() as? BaseActivity)?.showDialog(dialogModel, cancelable) ?: Unit

    /**
     * Unlike the other forwards, this casts without a check and throws when the activity is
     * missing or not a BaseActivity.
     */
    final override fun getBaseActivity(): BaseActivity = F() as BaseActivity

    fun showActivityError(error: TrinumError) =
        (F() as? BaseActivity)?.showError(error) ?: Unit

    fun showToast(message: String?) =
        Toast.makeText(H(), message, Toast.LENGTH_SHORT).show()
}

/*
 * Lets fragments answer the ViewRef calls by handing each one to the hosting activity when it is a
 * BaseActivity. The safe cast followed by ?: Unit turns a call made while detached, or under
 * another activity type, into a silent no-op. getBaseActivity is the exception and casts hard.
 */
package app.ui.views

import android.widget.Toast
import androidx.fragment.app.Fragment
import app.cinema.model.DialogViewModel
import app.ui.ViewRef
import com.teldarex.trinum.trinumdal.service.TrinumError

abstract class ActivityDelegateFragment() : Fragment(), ViewRef {

    fun setActivityTitle(title: CharSequence) =
        (activity as? BaseActivity)?.setToolbarTitle(title) ?: Unit

    final override fun showErrorMessage(message: String) =
        (activity as? BaseActivity)?.showErrorMessage(message) ?: Unit

    override fun showLoading(animationUrl: String?) =
        (activity as? BaseActivity)?.showLoading(animationUrl) ?: Unit

    override fun hideLoading() =
        (activity as? BaseActivity)?.hideLoading() ?: Unit

    final override fun showDialog(dialogModel: DialogViewModel, cancelable: Boolean) =
        (activity as? BaseActivity)?.showDialog(dialogModel, cancelable) ?: Unit

    /**
     * Throws when there is no activity or it is not a BaseActivity, so call it only while attached
     * to one.
     */
    final override fun getBaseActivity(): BaseActivity = activity as BaseActivity

    fun showActivityError(error: TrinumError) =
        (activity as? BaseActivity)?.showError(error) ?: Unit

    /** Shows the message through the activity; a null message shows nothing. */
    open fun showError(message: String?) =
        message?.let { showErrorMessage(it) } ?: Unit

    /**
     * Goes through the fragment's own context rather than BaseActivity, so it does not depend on
     * the activity type.
     */
    fun showToast(message: String?) =
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

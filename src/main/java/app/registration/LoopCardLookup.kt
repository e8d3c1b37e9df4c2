/*
 * Maps the chosen option label to its id and requests loop registration options for it. invoke
 * shows loading, takes the id of the first entry in options whose name equals the label, and
 * stores it as theaterId. It then calls UserManager with two callbacks, or hides loading again
 * when nothing matched.
 */
package app.registration

import androidx.fragment.app.ScreenPresenter
import app.cinema.model.CinemaViewModel
import app.register.LoopRegisterOptionsFragment
import app.user.UserManagerOptionsCallbacks
import com.teldarex.trinum.trinumdal.managers.UserManager

class LoopCardLookup(arg: Any?, type: Int) : ScreenPresenter<Any>(arg, type) {

    /**
     * Must hold an Iterable of CinemaViewModel before invoke runs, because invoke casts it and
     * each element without checks.
     */
    @JvmField
    var options: Any? = null

    fun invoke(selectedOption: CharSequence?) {
        val fragment = b as LoopRegisterOptionsFragment?
        fragment?.showLoading(null)

        var emailParam = (options as Iterable<*>).firstOrNull { (it as CinemaViewModel).name == selectedOption }?.let { (it as CinemaViewModel).id }

        val fragment1 = b as LoopRegisterOptionsFragment?
        if (fragment1 != null) {
            fragment1.getViewModel().theaterId = emailParam
        }

        val param = emailParam
        if (param != null) {
            val successCallback = BenefitsOrErrorCallback(this, 0)
            val errorCallback = BenefitsOrErrorCallback(this, 1)
            val listener = UserManagerOptionsCallbacks(successCallback, errorCallback)
            UserManager.instance.getLoopRegisterOptions(param, listener)
        } else {
            val fragment2 = b as LoopRegisterOptionsFragment?
            fragment2?.hideLoading()
        }
    }
}

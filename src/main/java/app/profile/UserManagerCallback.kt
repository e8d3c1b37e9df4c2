/*
 * Handles UserManager results for ProfilePresenter. After account deletion it clears user data and
 * hides loading on b, once at once and again 50 ms later on the main looper. Errors hide loading,
 * then show the error message.
 */
package app.profile

import android.os.Handler
import android.os.Looper
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.service.TrinumError

class UserManagerCallback(private val presenter: ProfilePresenter) : UserManager.UserManagerInterface {
    override fun onPostDeleteMyAccount() {
        super.onPostDeleteMyAccount()

        UserManager.instance.clearUserData()
        Handler(Looper.getMainLooper()).postDelayed({ presenter.b?.run { hideLoading() } }, 50)
        presenter.b?.run { hideLoading() }
    }

    override fun onError(error: TrinumError) {
        super.onError(error)

        presenter.b?.run { hideLoading() }
        presenter.b?.run { showErrorMessage(error.message) }
    }
}

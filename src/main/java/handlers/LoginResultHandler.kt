package handlers

import android.app.Activity
import android.content.Intent
import auth.SessionToken
import login.LoginController

/**
 * Hands the Facebook sign-in result back to the screen that opened [activity]: the token goes in
 * the "fbaccess_token" extra that LoginFragment reads for request 12.
 */
class LoginResultHandler(private val activity: Activity, private val requestCode: Int) : LoginController.Callback {

    override fun onSuccess(token: SessionToken) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("fbaccess_token", token.token))
        activity.finish()
    }

    override fun onCancel() {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }

    override fun onError(error: Exception) {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}

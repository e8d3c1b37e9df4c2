/*
 * Forwards UserManager email-verification results to two callbacks: a verify-email response goes
 * to the success callback and an error goes to the error listener.
 */
package app.user

import app.registration.EmailErrorOrScreenCallback
import app.registration.EmailVerificationSuccessCallback
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.PostVerifyEmailResponse
import com.teldarex.trinum.trinumdal.service.TrinumError

class UserManagerResultHandler constructor(
	private val verifyEmailCallback: EmailVerificationSuccessCallback,
	private val errorListener: EmailErrorOrScreenCallback
) : UserManager.UserManagerInterface {

	override fun onError(error: TrinumError) {
		// The interface's default handler runs first, and only then is the error handed on.
		super.onError(error)

		errorListener.invoke(error)
	}

	override fun onPostVerifyEmail(response: PostVerifyEmailResponse) {
		super.onPostVerifyEmail(response)

		verifyEmailCallback.invoke(response)
	}

}

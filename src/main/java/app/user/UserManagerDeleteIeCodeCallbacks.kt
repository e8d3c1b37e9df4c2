/*
 * Handles UserManager results for deleting the IE code. Errors go straight to the error callback.
 * A successful delete clears the manager's IE value and then fetches the current user, wiring the
 * user callback for the result and the error callback as the continuation.
 */
package app.user

import app.callbacks3.CallbackWrapper
import app.dispatch2.DispatchLambda
import app.profile.IeProfileCallback
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import com.teldarex.trinum.trinumdal.service.TrinumError

class UserManagerDeleteIeCodeCallbacks constructor(
	private val errorCallback: IeProfileCallback,
	private val userCallback: IeProfileCallback,
) : UserManager.UserManagerInterface {

	override fun onError(error: TrinumError) {
		super.onError(error)

		errorCallback.invoke(error)
	}

	override fun onDeleteMeIECode(user: UserModel?) {
		super.onDeleteMeIECode(user)

		// This runs before getMe, so the manager already holds no IE value while the refetch is in
		// flight.
		UserManager.instance.ie = null
		// Re-fetch the current user after the IE code was cleared
		UserManager.instance.getMe(ContinuationUserListener(
			mode = IEType.BASE,
			callback = DispatchLambda(userCallback, 5),
			continuation = CallbackWrapper(1, errorCallback)
		))
	}

}

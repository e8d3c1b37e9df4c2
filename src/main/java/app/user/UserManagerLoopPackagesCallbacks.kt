/*
 * Adapts UserManager's listener interface to two function values. A TrinumError goes to onError,
 * and a loop-packages response goes to onSuccess unchanged.
 */
package app.user

import app.cinema2.LoopPackagesCallback
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.GetLoopPackagesResponse
import com.teldarex.trinum.trinumdal.service.TrinumError

class UserManagerLoopPackagesCallbacks(
    val onSuccess: LoopPackagesCallback,
    val onError: LoopPackagesCallback
) : UserManager.UserManagerInterface {

    override fun onError(error: TrinumError) {
        onError.invoke(error)
    }

    override fun onGetLoopPackages(packagesResponse: GetLoopPackagesResponse) {
        onSuccess.invoke(packagesResponse)
    }
}

/*
 * Adapts UserManager's listener interface to two OptionsResultHandler functions: errors go to
 * errorCallback and loop-renewal option responses go, unchanged, to renewalCallback.
 */
package app.user

import app.cinema.ui.OptionsResultHandler
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.LoopProcedureOptionsResponse
import com.teldarex.trinum.trinumdal.service.TrinumError

class UserManagerRenewalOptionsCallbacks(val renewalCallback: OptionsResultHandler, val errorCallback: OptionsResultHandler) : UserManager.UserManagerInterface {

    override fun onError(error: TrinumError) {
        errorCallback(error)
    }

    override fun onPostLoopRenewalOptions(optionsResponse: LoopProcedureOptionsResponse) {
        renewalCallback(optionsResponse)
    }
}

package app.user

import app.cinema.ui.OptionsResultHandler
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.LoopProcedureOptionsResponse
import com.teldarex.trinum.trinumdal.service.TrinumError

/**
 * Passes loop migration options and errors to the given handlers; every other
 * event keeps the interface's default handling.
 */
class ActionUserManagerListener(
    private val successCallback: OptionsResultHandler,
    private val errorCallback: OptionsResultHandler
) : UserManager.UserManagerInterface {

    override fun onError(error: TrinumError) {
        // Both handlers share the OptionsResultHandler type, which receives an error here and a
        // response below.
        errorCallback.invoke(error)
    }

    override fun onPostLoopMigrationOptions(optionsResponse: LoopProcedureOptionsResponse) {
        // The response is forwarded as received, without conversion.
        successCallback.invoke(optionsResponse)
    }
}

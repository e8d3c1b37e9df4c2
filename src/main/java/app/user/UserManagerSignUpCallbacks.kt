/*
 * Adapts UserManager's listener interface for sign-up: errors go to errorCallback, and each loop
 * sign-up option response is turned into view models before reaching signUpCallback.
 */
package app.user

import app.cinema.model.ProcedureOptionViewModel
import app.cinema.model.ProcedureOptionViewModelCreator
import app.cinema2.OptionsOrErrorCallback
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.LoopProcedureOptionsResponse
import com.teldarex.trinum.trinumdal.service.TrinumError

class UserManagerSignUpCallbacks(val signUpCallback: OptionsOrErrorCallback, val errorCallback: OptionsOrErrorCallback) : UserManager.UserManagerInterface {

    override fun onError(error: TrinumError) {
        errorCallback(error)
    }

    override fun onPostLoopSignUpOptions(optionsResponse: LoopProcedureOptionsResponse) {
        // Converts each procedure option with ProcedureOptionViewModelCreator.fromModel, keeping
        // the response order; an empty list is passed on as an empty list.
        signUpCallback(optionsResponse.procedureOptions.map { ProcedureOptionViewModelCreator.fromModel(it) })
    }
}

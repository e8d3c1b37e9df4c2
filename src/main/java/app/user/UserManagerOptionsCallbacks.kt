/*
 * Adapts UserManager's listener interface for loading registration options. Errors pass straight
 * to onError. A successful response is first turned into view models, and only that list reaches
 * onSuccess.
 */
package app.user

import app.cinema.model.ProcedureOptionViewModel
import app.cinema.model.ProcedureOptionViewModelCreator
import app.registration.BenefitsOrErrorCallback
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.LoopRegisterOptionsResponse
import com.teldarex.trinum.trinumdal.service.TrinumError

class UserManagerOptionsCallbacks(
    val onSuccess: BenefitsOrErrorCallback,
    val onError: BenefitsOrErrorCallback
) : UserManager.UserManagerInterface {

    override fun onError(error: TrinumError) {
        onError.invoke(error)
    }

    override fun onGetLoopRegisterOptions(optionsResponse: LoopRegisterOptionsResponse) {

        // Converts each option in order, one view model per option; an empty option list yields an
        // empty list, which is still passed to onSuccess.
        val viewModels = optionsResponse.options.map { optionModel ->
            ProcedureOptionViewModelCreator.fromModel(optionModel)
        }
        onSuccess.invoke(viewModels)
    }
}

package app.user

import com.google.android.gms.internal.measurement.y3_2
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.IECardModel
import com.teldarex.trinum.trinumdal.service.TrinumError

class UserManagerFunctionCallbacks constructor(private val errorHandler: (error:TrinumError)->Unit, private val successHandler: (Any?)->Unit): UserManager.UserManagerInterface {
    override fun onGetMeIECard(model: IECardModel?) {
        model?.let {
            successHandler.invoke(y3_2.u(it))
        }?: kotlin.run {
            // A null card counts as a failure, so successHandler is only called when a card is
            // present.
            val error = TrinumError()
            errorHandler.invoke(error)
        }
    }

    override fun onError(error: TrinumError) {
        errorHandler.invoke(error)
    }
}

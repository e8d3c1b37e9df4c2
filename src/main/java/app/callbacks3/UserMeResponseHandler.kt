/*
 * Turns the value given to invoke into one of nine user response types, chosen by the index fixed
 * at construction. It passes that response to its build along with a callback holding the user
 * interface, the manager and a fixed number. Indices 0 to 10 have their own case, and any other
 * index takes the details branch. Three callback classes are used, and some response types appear
 * under more than one index, told apart only by that number.
 */
package app.callbacks3

import app.checkout.DispatchTask
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.GetMeIECardResponse
import com.teldarex.trinum.trinumdal.responses.GetMeIECodeResponse
import com.teldarex.trinum.trinumdal.responses.GetMeIEDetailsResponse
import com.teldarex.trinum.trinumdal.responses.GetMeIEPointsResponse
import com.teldarex.trinum.trinumdal.responses.GetMeResponse
import com.teldarex.trinum.trinumdal.responses.GetPurchaseHistoryResponse
import com.teldarex.trinum.trinumdal.responses.PostLoginResponse
import com.teldarex.trinum.trinumdal.responses.PostMeAvatarResponse
import com.teldarex.trinum.trinumdal.responses.PutMeResponse

/**
 * Builds the user response selected by [index], each with a callback that also gets the [manager].
 */
class UserMeResponseHandler(
    val userInterface: UserManager.UserManagerInterface?,
    val manager: UserManager,
    val index: Int
) : (Any?) -> Unit {
    /**
     * Each branch does one cast and one build call. The cast throws if value is null or of another
     * type, so the caller must build this handler with the index that matches the response it will
     * deliver.
     */
    override fun invoke(value: Any?) {
        when (index) {
            // DispatchTask numbers in this handler cover 9 to 15, each used once: index 0 gives
            // 11, 1 gives 10, 3 gives 13, 4 gives 9, 6 gives 15, 8 gives 14 and else gives 12. A
            // new case must therefore pick its number explicitly.
            0 -> {
                val response = value as GetMeIECardResponse
                response.build(
                    DispatchTask(
                        userInterface,
                        response,
                        manager,
                        11
                    )
                )
            }
            1 -> {
                // In UserResponseHandler2, GetMeIEPointsResponse goes to MeIEPointsCallback
                // without the manager; this case sends it through DispatchTask with the manager.
                val response = value as GetMeIEPointsResponse
                response.build(
                    DispatchTask(
                        userInterface,
                        response,
                        manager,
                        10
                    )
                )
            }
            // Indices 2, 5 and 10 all cast to GetMeIECodeResponse and differ only in the
            // MeIECodeCallback number, which is 2, 0 and 1 respectively. Mixing these numbers up
            // would not make any cast fail.
            2 -> {
                val response = value as GetMeIECodeResponse
                response.build(
                    MeIECodeCallback(
                        userInterface,
                        response,
                        manager,
                        2
                    )
                )
            }
            3 -> {
                val response = value as PostMeAvatarResponse
                response.build(
                    DispatchTask(
                        userInterface,
                        response,
                        manager,
                        13
                    )
                )
            }
            4 -> {
                val response = value as GetMeResponse
                response.build(
                    DispatchTask(
                        userInterface,
                        response,
                        manager,
                        9
                    )
                )
            }
            5 -> {
                val response = value as GetMeIECodeResponse
                response.build(
                    MeIECodeCallback(
                        userInterface,
                        response,
                        manager,
                        0
                    )
                )
            }
            6 -> {
                val response = value as GetPurchaseHistoryResponse
                response.build(
                    DispatchTask(
                        userInterface,
                        response,
                        manager,
                        15
                    )
                )
            }
            // Indices 7 and 9 share PostLoginResponse; named arguments pass LoginCallback index 0
            // here and index 1 at handler index 9.
            7 -> {
                val response = value as PostLoginResponse
                response.build(
                    LoginCallback(
                        callback = userInterface,
                        response = response,
                        manager = manager,
                        index = 0
                    )
                )
            }
            8 -> {
                val response = value as PutMeResponse
                response.build(
                    DispatchTask(
                        userInterface,
                        response,
                        manager,
                        14
                    )
                )
            }
            9 -> {
                val response = value as PostLoginResponse
                response.build(
                    LoginCallback(
                        callback = userInterface,
                        response = response,
                        manager = manager,
                        index = 1
                    )
                )
            }
            10 -> {
                val response = value as GetMeIECodeResponse
                response.build(
                    MeIECodeCallback(
                        userInterface,
                        response,
                        manager,
                        1
                    )
                )
            }
            else -> {
                // Every index outside 0 to 10, such as 11 or -1, lands here. A new case has to go
                // above else, or its value would be cast to GetMeIEDetailsResponse and throw.
                val response = value as GetMeIEDetailsResponse
                response.build(
                    DispatchTask(
                        userInterface,
                        response,
                        manager,
                        12
                    )
                )
            }
        }
    }
}

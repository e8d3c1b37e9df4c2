package com.teldarex.trinum.trinumdal.managers

import com.android.volley.Request
import app.jalrinia.cancelRequestByMethod
import app.callbacks3.dispatchError
import app.callbacks3.dispatchFinish
import app.callbacks3.dispatchStart
import com.teldarex.trinum.trinumdal.VolleyManager
import com.teldarex.trinum.trinumdal.models.ChallengeModel
import com.teldarex.trinum.trinumdal.responses.BaseResponse
import com.teldarex.trinum.trinumdal.responses.GetMeChallengesResponse
import com.teldarex.trinum.trinumdal.responses.PostMeActivateChallengeResponse
import com.teldarex.trinum.trinumdal.service.TrinumError

/**
 * Parses a challenge response and hands it to the listener: kind 0 is an activation, 1 the
 * challenges in progress, 2 the completed ones. The lists are cached before the listener runs.
 */
class ChallengeCallback(private val cmi: ChallengeManager.ChallengeManagerInterface?, private val kind: Int) : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        response.build {
            cmi?.finishService()
            val error = response.error
            if (error != null) {
                cmi?.onError(error)
            } else if (kind == 0) {
                cmi?.onActivateChallenge((response as PostMeActivateChallengeResponse).success)
            } else {
                val challenges = (response as GetMeChallengesResponse).challenges
                if (kind == 1) {
                    ChallengeManager.challenges = challenges
                    cmi?.onGetInProgressChallenges(challenges)
                } else {
                    ChallengeManager.completedChallenges = challenges
                    cmi?.onGetCompletedChallenges(challenges)
                }
            }
        }
    }
}

/**
 * The default results of ChallengeManagerInterface: a listener that doesn't override one ignores
 * it.
 */
object ManagerCallbacks {
    fun onActivateChallenge(cmi: ChallengeManager.ChallengeManagerInterface, success: Boolean) {}
    fun onGetCompletedChallenges(cmi: ChallengeManager.ChallengeManagerInterface, challenges: ArrayList<ChallengeModel>) {}
    fun onGetInProgressChallenges(cmi: ChallengeManager.ChallengeManagerInterface, challenges: ArrayList<ChallengeModel>) {}
    fun onStart(bmi: BaseManager.BaseManagerInterface?) = dispatchStart(bmi)
    fun onFinish(bmi: BaseManager.BaseManagerInterface?) = dispatchFinish(bmi)
    fun onErrorReceived(bmi: BaseManager.BaseManagerInterface?, e: TrinumError) = dispatchError(bmi, e)
}

/** Queues the request tagged with the name of the given frame's method. */
object RequestTracer {
    fun <T> trace(element: StackTraceElement, manager: VolleyManager, request: Request<T>) =
            cancelRequestByMethod(element, element.methodName, manager, request)
}

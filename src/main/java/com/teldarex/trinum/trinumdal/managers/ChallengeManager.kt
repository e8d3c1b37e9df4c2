/*
 * Sends challenge requests for the current user: activating one, and fetching completed or
 * in-progress ones. Each call first runs initService on the optional listener. It then builds a
 * request through RequestBuilder, wrapping the listener in a ChallengeCallback with a per-request
 * integer, and hands it to RequestTracer with VolleyManager.instance.
 */
package com.teldarex.trinum.trinumdal.managers

import com.teldarex.trinum.trinumdal.VolleyManager
import com.teldarex.trinum.trinumdal.models.ChallengeModel
import com.teldarex.trinum.trinumdal.service.RequestBuilder

object ChallengeManager : BaseManager() {

    /**
     * Nothing in this object assigns these lists, and they start as null.
     */
    var challenges: List<ChallengeModel>? = null
    var completedChallenges: List<ChallengeModel>? = null

    /**
     * Each default method forwards to ManagerCallbacks, passing the implementing listener itself
     * along with the result.
     */
    interface ChallengeManagerInterface : BaseManager.BaseManagerInterface {
        fun onActivateChallenge(success: Boolean) = ManagerCallbacks.onActivateChallenge(this, success)
        fun onGetCompletedChallenges(challenges: ArrayList<ChallengeModel>) = ManagerCallbacks.onGetCompletedChallenges(this, challenges)
        fun onGetInProgressChallenges(challenges: ArrayList<ChallengeModel>) = ManagerCallbacks.onGetInProgressChallenges(this, challenges)
    }

    // stackTrace[1] is the frame of the calling manager method
    fun activateChallenge(challengeId: String, cmi: ChallengeManagerInterface? = null) {
        cmi?.initService()
        // ChallengeCallback gets 0 here, 2 for completed and 1 for in-progress, so each request
        // type carries a distinct integer.
        RequestTracer.trace(Thread.currentThread().stackTrace[1], VolleyManager.instance, RequestBuilder.postMeActivateChallenge(challengeId, ChallengeCallback(cmi, 0)).resquest)
    }

    fun getChallengesCompleted(cmi: ChallengeManagerInterface? = null) {
        cmi?.initService()
        RequestTracer.trace(Thread.currentThread().stackTrace[1], VolleyManager.instance, RequestBuilder.getMeChallengesCompleted(ChallengeCallback(cmi, 2)).resquest)
    }

    fun getInProgressChallenges(cmi: ChallengeManagerInterface? = null) {
        cmi?.initService()
        RequestTracer.trace(Thread.currentThread().stackTrace[1], VolleyManager.instance, RequestBuilder.getMeChallenges(ChallengeCallback(cmi, 1)).resquest)
    }
}

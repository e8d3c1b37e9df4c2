// Stand-in for a class of the card payment SDK, under the name the app's code imports (the payment processor's SDK is
// not rebuilt and does no payment work here): what fetches a payment's status again while it is still pending.
package polling

import request.PollRequest

interface StatusPoller {
    /** The status of payment [id], fetched with [request], expanding [expand]. */
    suspend fun fetch(id: String, request: PollRequest, expand: List<String>): Result<Any?>

    /** A fetched status that tells whether it is still pending. */
    interface Status {
        val isPending: Boolean
    }

    companion object {
        /** The fields a poll expands: none. */
        @JvmField
        val trackedStates: List<String> = emptyList()

        /** Whether [result] is a status that is still pending. */
        @JvmStatic
        fun isPending(result: Result<Any?>): Boolean = (result.getOrNull() as? Status)?.isPending == true
    }
}

/*
 * Fills the challenge list from a reply's "data" array on a background coroutine, then calls
 * completion; ChallengeCallback reads the list in the block it passes to response.build.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.ChallengeModel
import com.teldarex.trinum.trinumdal.utils.array
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetMeChallengesResponse : BaseResponse() {
    var challenges: ArrayList<ChallengeModel> = ArrayList()

    override fun parseData(completion: () -> Unit) {
        // Runs on Dispatchers.Default, so completion is invoked off the calling thread and only
        // after the list is filled.
        CoroutineScope(Dispatchers.Default).launch {
            // "data" is the array of challenges; entries that are not objects are skipped.
            response.array("data")?.let { array ->
                (0 until array.length()).mapNotNullTo(challenges) { array.optJSONObject(it)?.let { ChallengeModel.parse(it) } }
            }
            completion()
        }
    }
}

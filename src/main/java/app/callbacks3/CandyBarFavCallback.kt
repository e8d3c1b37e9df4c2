package app.callbacks3

import com.teldarex.trinum.trinumdal.managers.CandyBarManager
import com.teldarex.trinum.trinumdal.responses.PostCandyBarFavResponse

/**
 * Completion of a candy bar favourite request: [added] is 1 after an add and 0 after a removal.
 */
class CandyBarFavCallback(
    val listener: CandyBarManager.CandyBarManagerInterface,
    val response: PostCandyBarFavResponse,
    val added: Int
) : () -> Unit {

    override fun invoke() {
        listener.finishService()
        val error = response.error
        if (error != null) listener.onError(error)
        else if (added == 1) listener.onCandyBarAddedToFavs()
        else listener.onCandyBarRemovedFromFavs()
    }
}

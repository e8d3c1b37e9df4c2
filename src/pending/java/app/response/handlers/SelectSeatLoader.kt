package app.response.handlers

import com.teldarex.trinum.trinumdal.models.TransactionModel
import com.teldarex.trinum.trinumdal.responses.PostSelectSeatResponse
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadSelectSeat(response: PostSelectSeatResponse, store: () -> Unit) {
    // Plain also, not ?.also: a missing "data" resets transaction to null instead of keeping it.
    response.response.obj("data").also { data ->
        response.transaction = data?.let { TransactionModel.parse(it) }
    }
    withContext(Dispatchers.Main) {
        store()
    }
}

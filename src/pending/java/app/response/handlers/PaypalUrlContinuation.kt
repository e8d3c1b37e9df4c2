package app.response.handlers

import com.teldarex.trinum.trinumdal.models.TransactionModel
import com.teldarex.trinum.trinumdal.responses.postCreatePaypalResponse
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PaypalUrlContinuation(
    response: postCreatePaypalResponse,
    callback: () -> Unit
) {
    val obj = obj(response.response, "data")
    // Missing data sets transaction to null, overwriting any earlier value.
    response.transaction = if (obj != null) TransactionModel.addPaypalUrl(obj) else null
    // Callback always runs on Main.
    withContext(Dispatchers.Main) { callback() }
}

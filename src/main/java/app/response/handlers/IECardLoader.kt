/*
 * Maps the "data" object of a GetMeIECardResponse into an IECardModel, then calls store on the
 * main dispatcher; without "data" the model is left unchanged.
 */
package app.response.handlers

import com.teldarex.trinum.trinumdal.models.IECardModel
import com.teldarex.trinum.trinumdal.responses.GetMeIECardResponse
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadIECard(response: GetMeIECardResponse, store: () -> Unit) {
    response.response.obj("data")?.also { data ->
        response.ieCardModel = IECardModel.mapFrom(data)
    }
    withContext(Dispatchers.Main) {
        store()
    }
}

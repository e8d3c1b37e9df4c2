/*
 * Reads the "send_email" flag and an IECodeModel from the "data" object of a GetMeIECodeResponse,
 * then invokes store on the main dispatcher.
 */
package app.response.handlers

import com.teldarex.trinum.trinumdal.models.IECodeModel
import com.teldarex.trinum.trinumdal.responses.GetMeIECodeResponse
import com.teldarex.trinum.trinumdal.utils.boolean
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadIECode(response: GetMeIECodeResponse, store: () -> Unit) {
    // Without "data", neither field is assigned, yet store is still called.
    response.response.obj("data")?.also { data ->
        response.sendEmailForNIP = data.boolean("send_email")
        response.ie = IECodeModel.parse(data)
    }
    withContext(Dispatchers.Main) {
        store()
    }
}

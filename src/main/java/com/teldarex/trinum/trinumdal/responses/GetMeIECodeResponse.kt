/*
 * Reads the send_email_for_nip flag and the nested ie object from data on a Default-dispatcher
 * coroutine, then calls completion.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.IECodeModel
import com.teldarex.trinum.trinumdal.utils.boolean
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class GetMeIECodeResponse : BaseResponse() {
    var sendEmailForNIP: Boolean? = null
    var ie: IECodeModel? = null

    override fun parseData(completion: () -> Unit) {
        CoroutineScope(Dispatchers.Default).launch {
            response.obj("data")?.let { data ->
                sendEmailForNIP = data.boolean("send_email_for_nip")
                // ie is parsed only when data holds an ie object, and either field stays null when
                // its key is absent.
                ie = data.obj("ie")?.let { IECodeModel.parse(it) }
            }
            completion()
        }
    }
}

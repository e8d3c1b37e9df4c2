/*
 * Holds the details of a failed call, filled either from a plain message or from a VolleyError's
 * HTTP status and JSON error body, and turns them into the Spanish text shown to the user through
 * message. Known errorCode values are compared against the companion constants, and connectivity
 * failures get fixed texts.
 */
package com.teldarex.trinum.trinumdal.service

import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.teldarex.trinum.trinumdal.utils.getJSONObject
import com.teldarex.trinum.trinumdal.utils.string

class TrinumError {
    val DEFAULT_ERROR_MESSAGAE = "Error desconocido"
    var errorId: String? = null
    var errorCode: String? = null
    var errorMessage: String? = null
    var errorInfo: String? = null
    private var transactionId: String? = null
    var repeatKey: String? = null
    var termsLink: String? = null
    var statusCode: Int? = null

    companion object {
        const val AUTH_PIN_REQUIRED = "auth-pin-required"
        const val DUPLICATED_EMAIL = "duplicated-email"
        const val PENDING_TRANSACTION = "pending"
        const val POSSIBLE_DUPLICATE = "possible-duplicate"
        const val NEEDS_CONFIRMATION = "needs-confirmation"
    }

    constructor()

    constructor(message: String) {
        errorMessage = message
    }

    /**
     * statusCode is set whenever a network response exists, even if its body is missing or is not
     * JSON, and the body is decoded as UTF-8 before parsing. In Volley, NoConnectionError is a
     * subclass of NetworkError, so it is checked first to get the connection-lost text.
     */
    constructor(error: VolleyError?) {
        error?.networkResponse?.let { networkResponse ->
            statusCode = networkResponse.statusCode
            networkResponse.data?.let {
                getJSONObject(String(it))?.let { json ->
                    errorId = json.string("error_id")
                    errorCode = json.string("errorcode")
                    errorMessage = json.string("message")
                    errorInfo = json.string("error")
                    transactionId = json.string("transaction_id")
                    repeatKey = json.string("repeat_key")
                    termsLink = json.string("terms_link")
                }
            }
        }
        // Connectivity failures replace any message read from the response
        when (error) {
            is TimeoutError, is NoConnectionError -> errorMessage =
                "Parece que has perdido la conexión. Inténtalo nuevamente en unos minutos."
            is NetworkError -> errorMessage = "Error de red. Vuelva a intentarlo luego."
        }
    }

    /**
     * The errorCode cases come first and override any errorMessage, including the connectivity
     * texts. Kotlin callers read it as message; Java's getMessage is the same getter.
     */
    val message: String get() = when {
        errorCode == POSSIBLE_DUPLICATE -> {
            "Ya realizaste una transacción con estos mismos datos hoy. ¿Deseas volver a comprar?"
        }
        // With transactionId T1 the text names T1; a null or blank id gives the same text without
        // an id. transactionId is private and is read only here.
        errorCode == PENDING_TRANSACTION -> {
            if (!transactionId.isNullOrBlank())
                "Tu transacción $transactionId está siendo procesada. Recibirás un correo electrónico con el resultado de la misma en unos minutos. Hasta este momento no se ha realizado ningún cargo a tu tarjeta."
            else
                "Tu transacción está siendo procesada. Recibirás un correo electrónico con el resultado de la misma en unos minutos. Hasta este momento no se ha realizado ningún cargo a tu tarjeta."
        }
        // Reached only when errorCode matches neither case; a null or blank errorMessage then
        // gives DEFAULT_ERROR_MESSAGAE.
        errorMessage.isNullOrBlank() -> DEFAULT_ERROR_MESSAGAE
        else -> errorMessage ?: ""
    }
}

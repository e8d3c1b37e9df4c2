/*
 * Requests a reCAPTCHA token for the custom "submit" action and passes the result to the
 * TokenProvider. A token goes to deliverToken, and any failure goes to handleCaptchaError.
 * RequestTokenTask wraps this call as a coroutine body, and tokenErrorMessage maps each failure
 * kind to a string resource.
 */
package app.user

import app.security.TokenProvider
import com.cytatro.R
import com.google.android.recaptcha.RecaptchaAction
import kotlinx.coroutines.CoroutineScope
import verification.CaptchaFailure

/** The request that [TokenProvider]'s callers launch: one captcha token for the "submit" action. */
fun RequestTokenTask(provider: TokenProvider, completion: Any?): suspend CoroutineScope.() -> Unit = { provider.submitRecaptcha() }

/**
 * TIMEOUT and NETWORK share the connection message.
 */
fun tokenErrorMessage(error: CaptchaFailure): Int = when (error) {
    CaptchaFailure.TIMEOUT, CaptchaFailure.NETWORK -> R.string.error_connection
    CaptchaFailure.INTERNAL -> R.string.error_unknown
}

suspend fun TokenProvider.submitRecaptcha() {

        when(client) {
            // With no client, the error is reported through the same handler as execution
            // failures, and execute is never called.
            null -> {
                val error = IllegalStateException("ReCaptchaClient not initialized")
                handleCaptchaError(error)
            }
            else -> {
                // Waits up to 10 seconds and returns a Result instead of throwing.
                val result = client!!.execute(
                    RecaptchaAction.custom("submit"),
                    10000L // Timeout in milliseconds
                )
                when {
                    result.isSuccess -> {
                        val token = result.getOrThrow()
                        deliverToken(token)

                    }
                    else -> result.exceptionOrNull()?.let { handleCaptchaError(it) }
                }
            }
        }

}

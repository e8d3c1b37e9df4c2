package app.user

import app.SuspendActionLambda
import app.dispatch.TaggedHolder
import com.google.android.recaptcha.RecaptchaAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TaggedHolder.submitRecaptcha() {

        when(client) {
            // With no client, no request is made. The missing setup is reported through the same
            // error path as a failed execution.
            null -> {
                val error = IllegalStateException("ReCaptchaClient not initialized")
                handleCaptchaError(error)
            }
            else -> {
                val result = client!!.execute(
                    RecaptchaAction.custom("submit"),
                    10000L // Timeout in milliseconds
                )
                when {
                    result.isSuccess -> {
                        val token = result.getOrThrow()
                        // The token is delivered on the main dispatcher. A failure result always
                        // carries an exception, so it always reaches handleCaptchaError.
                        withContext(Dispatchers.Main, SuspendActionLambda(this, token, null, 2))

                    }
                    else -> result.exceptionOrNull()?.let { handleCaptchaError(it) }
                }
            }
        }

}

package app.security

import android.app.Application
import android.util.Log
import com.cytatro.R
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaClient
import com.google.android.recaptcha.RecaptchaErrorCode
import com.google.android.recaptcha.RecaptchaException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import verification.CaptchaFailure
import verification.CaptchaHost

/**
 * Captcha token provider: fetches the captcha client for the configured site key and hands each
 * token or failure to [host] on the main thread.
 */
class TokenProvider(application: Application, val scope: CoroutineScope, private val host: CaptchaHost?) {
    var client: RecaptchaClient? = null

    init {
        // Captcha setup is launched only when the site key is non-blank.
        val siteKey = application.getString(R.string.re_captcha_site_key)
        if (siteKey.isNotBlank()) {
            scope.launch {
                try {
                    client = Recaptcha.fetchClient(application, siteKey)
                } catch (e: RecaptchaException) {
                    handleCaptchaError(e)
                }
            }
        }
    }

    suspend fun deliverToken(token: String) = withContext(Dispatchers.Main) { host?.onTokenSubmitted(token) }

    /** Timeouts, network errors and everything else map to three failure kinds; only INTERNAL ones are logged. */
    suspend fun handleCaptchaError(error: Throwable) {
        val failure = when {
            error is TimeoutCancellationException -> CaptchaFailure.TIMEOUT
            error is RecaptchaException && (error.errorCode == RecaptchaErrorCode.NETWORK_ERROR ||
                error.errorCode == RecaptchaErrorCode.NO_NETWORK_FOUND) -> CaptchaFailure.NETWORK
            else -> CaptchaFailure.INTERNAL
        }
        if (failure == CaptchaFailure.INTERNAL) Log.e("CaptchaManager", "captcha failed", error)
        withContext(Dispatchers.Main) { host?.showError(failure) }
    }
}

package tasks

import android.app.Application
import app.dispatch.TaggedHolder
import com.google.android.recaptcha.Recaptcha
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Kind 4 sets up the captcha manager: it fetches the reCAPTCHA client for the site key and keeps it in
 * the holder's tertiary slot; a failure is reported and shown on the host as the manager does it.
 */
class InitTask(
    private val holder: TaggedHolder,
    private val application: Application,
    private val siteKey: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") started: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            holder.tertiary = Recaptcha.fetchClient(application, siteKey)
        } catch (error: Exception) {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                TaggedHolder.handleCaptchaError(holder, error, continuation)
            }
        }
    }
}

package challenge

import app.dispatch.TaggedHolder
import kotlinx.coroutines.CoroutineScope
import reporting.AnalyticsRequestExecutor
import reporting.AnalyticsRequestFactory
import verification.CaptchaFailure
import verification.CaptchaHost
import kotlin.coroutines.Continuation

/**
 * Work that a holder starts in a coroutine. Kind 0 sends the analytics request through the holder's
 * executor; kind 3 shows the captcha failure on the holder's host.
 */
class CaptchaTask(
    private val holder: TaggedHolder,
    private val argument: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> (holder.primary as AnalyticsRequestExecutor).executeAsync(argument as AnalyticsRequestFactory.Request)
            else -> (holder.secondary as CaptchaHost?)?.showError(argument as CaptchaFailure)
        }
    }
}

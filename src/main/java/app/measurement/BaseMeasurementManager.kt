package app.measurement

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import android.os.OutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The platform's measurement manager behind a suspending call: [read] asks for the state of the
 * measurement API and resumes with it.
 */
open class BaseMeasurementManager(private val manager: MeasurementManager) {

    /** MeasurementManager.MEASUREMENT_API_STATE_ENABLED or MEASUREMENT_API_STATE_DISABLED. */
    suspend fun read(): Int = suspendCancellableCoroutine { continuation ->
        manager.getMeasurementApiStatus(Executor { it.run() }, object : OutcomeReceiver<Int, Exception> {
            override fun onResult(result: Int) = continuation.resume(result)

            override fun onError(error: Exception) = continuation.resumeWithException(error)
        })
    }

    /** Registers attributionSource with the input event that led to it (null for a view) and resumes when done. */
    suspend fun registerSource(attributionSource: Uri, event: InputEvent?) {
        suspendCancellableCoroutine<Any> { continuation ->
            manager.registerSource(attributionSource, event, Executor { it.run() }, object : OutcomeReceiver<Any, Exception> {
                override fun onResult(result: Any) = continuation.resume(result)

                override fun onError(error: Exception) = continuation.resumeWithException(error)
            })
        }
    }

    /** Registers the trigger [trigger] and resumes when done. */
    suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any> { continuation ->
            manager.registerTrigger(trigger, Executor { it.run() }, object : OutcomeReceiver<Any, Exception> {
                override fun onResult(result: Any) = continuation.resume(result)

                override fun onError(error: Exception) = continuation.resumeWithException(error)
            })
        }
    }
}

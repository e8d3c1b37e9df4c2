package providers

import android.content.Context

/**
 * A value made from [context]; [kind] picks which: 5 is the preferences that the fraud detection
 * data is kept in.
 */
class ContextFunction(private val context: Context, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        5 -> context.getSharedPreferences("fraud_detection_data", Context.MODE_PRIVATE)
        else -> throw IllegalStateException("ContextFunction kind $kind")
    }
}

package providers

import android.content.Context

/**
 * A value made from [context]; [kind] picks which: 3 is the cache directory that the camera kit's
 * configuration files are kept in, 5 is the preferences that the fraud detection data is kept in.
 */
class ContextFunction(private val context: Context, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        3 -> context.cacheDir
        5 -> context.getSharedPreferences("fraud_detection_data", Context.MODE_PRIVATE)
        else -> throw IllegalStateException("ContextFunction kind $kind")
    }
}

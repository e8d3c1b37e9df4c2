package v4

import android.content.Intent
import android.os.Build
import java.io.Serializable

/** Stand-in for the support library's intent helper: the typed serializable extra, API 33 and up. */
object SerializableExtras {
    @JvmStatic
    fun <T : Serializable> getSerializableExtra(intent: Intent, name: String, clazz: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(name, clazz)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(name)?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) }
        }
}

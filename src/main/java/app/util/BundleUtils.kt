package app.util

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

object BundleUtils {
    /** The Parcelable under [key] in [bundle] when it is a [clazz]; else null. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(key, clazz)
        } else {
            bundle.getParcelable<Parcelable>(key)?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) }
        }
}

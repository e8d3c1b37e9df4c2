// Stand-in for helpers the card payment SDK's minifier merged, under the name the app's code names (the
// payment processor's SDK is not rebuilt): usage tagging and typed parcelable reads.
package compat

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

object CompatHelpers {
    /** Adds [tag] to the set of products in use. */
    fun <T> register(tags: MutableSet<T>, tag: T) {
        tags.add(tag)
    }

    /** The parcelable under [key] if it is of [type], else null. */
    @Suppress("DEPRECATION")
    fun <T : Parcelable> getParcelable(bundle: Bundle, key: String, type: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable(key, type) else type.cast(bundle.getParcelable(key))
}

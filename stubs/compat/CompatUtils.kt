// Stand-in for the card payment SDK's Android compatibility helpers, under the name the minified code
// imports (the payment processor's SDK is not rebuilt).
package compat

import android.content.Intent
import android.os.Parcelable
import kotlinx.coroutines.flow.StateFlow

object CompatUtils {
    /** The Parcelable extra [key] of [intent] when it is one that [creator] makes; else null. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getParcelableExtra(intent: Intent, key: String, creator: Parcelable.Creator<*>): Parcelable? {
        val value = intent.getParcelableExtra<Parcelable>(key) ?: return null
        val type = creator.newArray(0).javaClass.componentType
        return if (type != null && type.isInstance(value)) value else null
    }

    /** The mode [source] holds now. */
    @JvmStatic
    fun modeOf(source: StateFlow<Enum<*>>): Enum<*> = source.value
}

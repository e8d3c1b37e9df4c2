package app.compat

import android.os.Bundle
import ch.getSerializableCompat
import java.io.Serializable

/** Reads a Serializable argument of the given class on every API level; null when absent. */
object SerializableCompat {
    fun <T : Serializable> getSerializable(bundle: Bundle, key: String, clazz: Class<T>): T? =
        bundle.getSerializableCompat(key, clazz)
}

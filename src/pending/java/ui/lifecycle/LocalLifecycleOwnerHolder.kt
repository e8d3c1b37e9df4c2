package ui.lifecycle

import androidx.lifecycle.LifecycleOwner as e0_2
import ct.c_2
import x1.i2_2
import x1.k1_2

object LocalLifecycleOwnerHolder {
    // Reuses the Compose UI local when it can be loaded and carries no c_2 annotation, else creates one
    @JvmField
    val localLifecycleOwner: k1_2 = runCatching {
        // The !! throws inside runCatching, so a missing class loader falls back to the new local
        // just like a failed lookup.
        val loaderMethod = e0_2::class.java.classLoader!!.loadClass(
            "androidx.compose.ui.platform.AndroidCompositionLocals_androidKt"
        ).getMethod("getLocalLifecycleOwner")
        val isMockMethod = loaderMethod.annotations.any { it is c_2 }
        if (!isMockMethod) (loaderMethod.invoke(null) as? k1_2) else null
    }.getOrNull() ?: i2_2 { error("No LifecycleOwner provided") }
}

package com.belrorix.camerakit.internal

/** The main thread's looper, looked up on first use. */
object Threading {
    @JvmField
    val mainLooper: Lazy = Lazy(ProviderKind.MAIN_LOOPER_PROVIDER)
}

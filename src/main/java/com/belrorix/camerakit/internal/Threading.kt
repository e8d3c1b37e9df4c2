package com.belrorix.camerakit.internal

/** The main thread's looper, looked up on first use. */
object Threading {
    @JvmField
    val mainLooper: Lazy = Lazy(ProviderKind.MAIN_LOOPER_PROVIDER)

    /** Throws unless called on the main thread. */
    @JvmStatic
    fun verifyThread() {
        check(android.os.Looper.myLooper() == mainLooper.value as android.os.Looper) { "Expected to be called on the main thread" }
    }
}

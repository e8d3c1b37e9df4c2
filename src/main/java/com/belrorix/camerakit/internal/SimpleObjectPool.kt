package com.belrorix.camerakit.internal

/** The runnable that does nothing, run when an empty disposable is disposed. */
class SimpleObjectPool : Runnable {
    override fun run() {
    }

    override fun toString(): String = "EmptyRunnable"
}

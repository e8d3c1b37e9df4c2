// Stands for the SDK's action that removes an observer from a lifecycle (kind 1) once its subscriber goes.
package com.belrorix.camerakit.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

class LifecycleAction(private val kind: Int, private val lifecycle: Lifecycle, private val observer: LifecycleObserver) : IoRunnable {
    override fun run() {
        lifecycle.removeObserver(observer)
    }
}

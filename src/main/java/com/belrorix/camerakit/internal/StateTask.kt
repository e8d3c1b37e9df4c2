// Stands for the camera SDK's single-value source of a lens's state: it gives the state it holds.
package com.belrorix.camerakit.internal

class StateTask(@JvmField val state: Any) : Observable4() {
    override fun subscribeActual(observer: an1) {
        val handle = object : sa2 {
            @Volatile
            var disposed = false

            override fun c() {
                disposed = true
            }

            override fun x(): Boolean = disposed
        }
        observer.g(handle)
        if (!handle.disposed) {
            observer.c_3(state)
        }
    }
}

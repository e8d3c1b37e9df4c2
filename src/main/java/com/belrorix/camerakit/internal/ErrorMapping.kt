// Stands for the SDK's pending hand-over of an error list (kind 1): running it gives each error to the callback.
package com.belrorix.camerakit.internal

class ErrorMapping(private val kind: Int, private val errors: ErrorList, private val callback: ValueConsumer) : Runnable {
    override fun run() {
        for (error in errors.errors) {
            callback.accept(error)
        }
    }
}

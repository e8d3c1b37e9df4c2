// Stands for the SDK's callback of an error source (kind 1): each error it is given goes to the source's sink.
package com.belrorix.camerakit.internal

class ErrorCallback(private val source: ErrorSource, private val kind: Int) : ValueConsumer {
    override fun accept(obj: Any?) {
        source.sink.accept(obj)
    }
}

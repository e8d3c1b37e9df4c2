// Stands for the SDK's shared subscribe arguments: the consumer of unhandled errors and the empty action.
package com.belrorix.camerakit.internal

object SharedStatics {
    @JvmField
    val ERROR_CONSUMER: ValueConsumer = Consumers(10)

    @JvmField
    val EMPTY_ACTION = IoRunnable { }
}

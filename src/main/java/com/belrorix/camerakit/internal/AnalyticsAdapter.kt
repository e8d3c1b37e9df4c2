package com.belrorix.camerakit.internal

import com.belrorix.camerakit.common.Consumer

/** The camera SDK's lens-core analytics listener: hands each analytics event to the consumer. */
class AnalyticsAdapter(private val consumer: Consumer<*>) {
    @Suppress("UNCHECKED_CAST")
    fun onEvent(event: Any?) {
        (consumer as Consumer<Any?>).accept(event)
    }
}

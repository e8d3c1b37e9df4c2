// Stands for the SDK's subscription handed out as a Closeable: closing it disposes the subscription.
package com.belrorix.camerakit.internal

import java.io.Closeable

class ClosableSubscription(private val subscription: Disposable, private val kind: Int) : Closeable {
    override fun close() {
        subscription.dispose()
    }
}

// Stands for the SDK's deferred subscription: its factory makes the resource for the subscription itself.
package com.belrorix.camerakit.internal

interface DeferredSubscription {
    val factory: DeferredSource.Factory
}

// The SDK's client of an event queue: holds the publish subject that its values are fed into
// (LensComponentProvider kind 21 builds that feed).
package com.belrorix.camerakit.internal

class QueueClient(@JvmField val queue: PublishRelay)

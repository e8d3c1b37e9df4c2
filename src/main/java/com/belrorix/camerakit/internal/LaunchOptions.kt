// The SDK's options for work launched on a dispatcher: how long to wait before it runs.
package com.belrorix.camerakit.internal

class LaunchOptions(@JvmField val delayMillis: Long) {

  companion object {
    /** Runs the work at once. */
    @JvmField
    val DEFAULT = LaunchOptions(0L)
  }
}

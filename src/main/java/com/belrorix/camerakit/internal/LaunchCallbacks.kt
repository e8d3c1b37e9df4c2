// The SDK's callbacks for work launched on a dispatcher: told when the work has run or failed.
package com.belrorix.camerakit.internal

open class LaunchCallbacks {

  open fun onDone() {}

  open fun onFailed(error: Throwable) {}

  companion object {
    /** Does nothing; the launched stream itself reports completion and errors. */
    @JvmField
    val DEFAULT = LaunchCallbacks()
  }
}

// The SDK's mapper that tags a stream's items as lens states of one tag (kind 0: an observed state).
package com.belrorix.camerakit.internal

class StreamTag(@JvmField val tag: String, @JvmField val kind: Int) : Function3 {

  override fun apply(value: Any?): Any {
    return ObservedState(value)
  }
}

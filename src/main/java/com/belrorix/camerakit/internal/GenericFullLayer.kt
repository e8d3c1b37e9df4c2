// The SDK's full lens layer: the parts an AndroidContextProvider hands it.
package com.belrorix.camerakit.internal

class GenericFullLayer(
  @JvmField val config: Any?,
  @JvmField val inputSink: Any?,
  @JvmField val outputSink: Any?,
  @JvmField val released: Any?,
  @JvmField val onStart: Any?,
  @JvmField val onStop: Any?
)

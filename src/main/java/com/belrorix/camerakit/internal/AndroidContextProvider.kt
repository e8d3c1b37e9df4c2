// The SDK's provider of a full lens layer's parts in an Android context: its config, input and
// output sinks, released flag and start/stop hooks.
package com.belrorix.camerakit.internal

class AndroidContextProvider(
  @JvmField val config: Any?,
  @JvmField val inputSink: Any?,
  @JvmField val outputSink: Any?,
  @JvmField val released: Any?,
  @JvmField val onStart: Any?,
  @JvmField val onStop: Any?
)

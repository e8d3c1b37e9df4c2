// Stands for the camera SDK's lifecycle-driven consumer of a media stream (the calls a stream
// makes on its consumer), with the context types those calls pass.
package com.belrorix.camerakit.internal

import java.io.InputStream

interface StreamConsumer {
    fun flush()
    fun release(context: ReleaseContext)
    fun prepare(context: PrepareContext)
    fun setIndex(i: Int)
    fun read(stream: InputStream)
    fun start()
    fun setLevel(i: Int)
    fun describe(description: Description)
    fun isReady(): Boolean
    fun stop()
    fun bind(context: BindingContext)
    fun register(registration: Registration)
    fun resolve(request: LookupRequest?): Any?
    fun setMode(i: Int)
    fun attach(target: SinkTarget)
}

/** What a consumer is released with. */
interface ReleaseContext

/** What a consumer is prepared with. */
interface PrepareContext

/** What a consumer is bound to. */
interface BindingContext

/** A registration handed to a consumer. */
interface Registration

/** A lookup a consumer resolves. */
interface LookupRequest

/** The target a consumer is attached to. */
interface SinkTarget

/** Collects the parts that describe a consumer. */
class Description {
    @JvmField
    val parts: kotlin.collections.MutableList<String> = java.util.ArrayList()
}

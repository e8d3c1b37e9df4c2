// Stand-in for a minified holder of a shared float buffer, under the name the app's code names. Only what
// app.service2.ServiceHelper uses.
package buffers

object FloatBuffers {
    /** The shared buffer, once it is made. */
    @JvmField
    var cached: FloatArray? = null
}

// Stand-in for Compose's an interop view holder, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): the subscription it holds, and its release.
package interop

class ViewHolder {
    @JvmField var subscription: Any? = null
    @JvmField var released: Any? = null

    fun release(handle: Any) {
        released = handle
        (handle as? AutoCloseable)?.close()
    }
}

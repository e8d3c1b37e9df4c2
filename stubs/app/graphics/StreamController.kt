// Stand-in for Compose's text shadow under the minified name the app's code imports (Compose is
// not on the class path): a packed colour, a packed offset and a blur radius.
package app.graphics

class StreamController(@JvmField val colorBits: Long, @JvmField val offsetBits: Long, @JvmField val radius: Float)

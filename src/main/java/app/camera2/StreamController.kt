package app.camera2

/** Owns a stream session; TaskDispatcher (kind 0) stops it. */
class StreamController(@JvmField val session: Session) {
    /** A running stream that can be stopped. */
    fun interface Session {
        fun stop()
    }
}

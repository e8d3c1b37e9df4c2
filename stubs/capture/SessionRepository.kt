// Stand-in for the camera library's capture session repository (CameraX's camera2 internals are
// not rebuilt), under the name the app's code uses: the sessions being created, in order.
package capture

class SessionRepository {
    @JvmField
    val lock = Any()

    @JvmField
    val creatingSessions = LinkedHashSet<Any?>()

    fun getCreatingSessions(): ArrayList<*> = synchronized(lock) { ArrayList(creatingSessions) }

    fun onCreateCaptureSession(session: Any?) {
        synchronized(lock) { creatingSessions.add(session) }
    }
}

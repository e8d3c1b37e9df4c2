// Stand-in for the camera library's capture session repository (CameraX's camera2 internals are
// not rebuilt), under the name the app's code uses: the sessions being created, in order.
package capture

class SessionRepository {
    @JvmField
    val lock = Any()

    @JvmField
    val creatingSessions = LinkedHashSet<Any?>()

    fun getCreatingSessions(): ArrayList<Any?> = synchronized(lock) { ArrayList(creatingSessions) }
}

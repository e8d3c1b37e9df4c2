// Stand-in for the camera library's capture session states (CameraX's camera2 internals are not
// rebuilt), under the names the app's code calls.
package camera

enum class SessionState { UNINITIALIZED, INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASING, RELEASED }

object SessionStates {
    @JvmStatic
    fun ordinalOf(state: Any?): Int = (state as SessionState).ordinal

    @JvmStatic
    fun nameOf(state: Any?): String = (state as SessionState).name
}

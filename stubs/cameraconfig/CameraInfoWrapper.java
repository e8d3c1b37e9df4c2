/*
 * Stand-in for CameraX's CameraInfo as the bound camera hands it out (camera-core is not served on
 * Maven Central): the camera's state and zoom as live data. The stand-in device opens at once and
 * does not zoom.
 */
package cameraconfig;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cameracore.ZoomState;

public final class CameraInfoWrapper {
    /** The states a camera goes through. */
    public enum CameraState { PENDING_OPEN, OPENING, OPEN, CLOSING, CLOSED }

    /** The camera's own info, that the wrapper hands on to. */
    public static final class Delegate {
        private final MutableLiveData<Object> state = new MutableLiveData<>(CameraState.OPEN);
        private final MutableLiveData<ZoomState> zoom = new MutableLiveData<>(new ZoomState(1f));

        public LiveData<Object> stateData() {
            return state;
        }

        public LiveData<ZoomState> zoomState() {
            return zoom;
        }
    }

    public final Delegate delegate = new Delegate();
}
